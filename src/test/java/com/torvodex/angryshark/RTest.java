/*
 * Reflectively checks the generated resource constant classes. Each nested class except styleable
 * must hold ids with top byte 0x7f, one type byte of its own that no other class shares, and no
 * repeated id. Each styleable int constant must pick, from the array its name starts with, the
 * R.attr value named by the rest of its name.
 */
package com.torvodex.angryshark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {

    @Test
    public void idsAreDistinctAndCarryTheirTypeByteWithinEachType() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds arrays and indexes rather than ids, so the byte checks would reject
            // it.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> ids = new HashSet<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte; for example, 0x7f020001 shifted
                    // right 16 and masked gives 0x02.
                    typeByte = (id >>> 16) & 0xff;
                    assertTrue(name + " type byte is another type's", typeBytes.add(typeByte));
                }
                assertEquals(name + " type byte", (int) typeByte, (id >>> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // A null type byte means the class declared no fields.
            assertNotNull(type.getSimpleName() + " has ids", typeByte);
        }
    }

    @Test
    public void styleableIndexSelectsItsAttrInItsArray() throws Exception {
        Map<String, int[]> arrays = new HashMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() == int[].class) {
                arrays.put(field.getName(), (int[]) field.get(null));
            }
        }
        int indexes = 0;
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            String array = null;
            for (String candidate : arrays.keySet()) {
                // The longest prefix wins, so with arrays a and a_b, the field a_b_c maps to array
                // a_b and attr c.
                if (name.startsWith(candidate + "_")
                        && (array == null || candidate.length() > array.length())) {
                    array = candidate;
                }
            }
            assertNotNull(name + " names no styleable array", array);
            String attr = name.substring(array.length() + 1);
            int index = field.getInt(null);
            int[] values = arrays.get(array);
            assertTrue(name + " index out of " + array, index >= 0 && index < values.length);
            // getField throws if no attr carries that name, which fails the test.
            assertEquals(name + " selects R.attr." + attr,
                    R.attr.class.getField(attr).getInt(null), values[index]);
            indexes++;
        }
        assertTrue("styleable holds index constants", indexes > 0);
    }
}
