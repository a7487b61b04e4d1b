import com.torvodex.angryshark.R;

public class ResourceIds {
    public static void main(String[] args) {
        // %08x keeps the leading package and type bytes visible.
        System.out.printf("drawable shark:  0x%08x%n", R.drawable.shark);
        System.out.printf("raw music:       0x%08x%n", R.raw.music);
        System.out.printf("string app_name: 0x%08x%n", R.string.app_name);

        // A login view reads its attributes through the styleable array and an index into it.
        int[] attrs = R.styleable.com_facebook_login_view;
        // The array entry at this index should equal R.attr.login_text.
        int loginText = attrs[R.styleable.com_facebook_login_view_login_text];
        System.out.printf("login view login_text attr: 0x%08x (R.attr.login_text 0x%08x)%n",
                loginText, R.attr.login_text);
    }
}
