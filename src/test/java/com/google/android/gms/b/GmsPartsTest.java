/*
 * Tests of parts of this package. al.a is checked for JSON comparison, am for thread naming, and
 * ao and ap are encoded through aA and decoded back through az.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsPartsTest {

    @Test
    public void jsonEqualityLooksIntoNestedObjectsAndArrays() throws Exception {
        // Against first, reordered differs only in key order, deepChange only in a nested string,
        // and swapped only in the order of array elements. The test therefore expects key order to
        // be ignored and array order to count.
        JSONObject first = new JSONObject("{\"a\":{\"b\":[1,{\"c\":\"x\"}],\"d\":true},\"e\":null}");
        JSONObject reordered = new JSONObject("{\"e\":null,\"a\":{\"d\":true,\"b\":[1,{\"c\":\"x\"}]}}");
        JSONObject deepChange = new JSONObject("{\"a\":{\"b\":[1,{\"c\":\"y\"}],\"d\":true},\"e\":null}");
        JSONObject swapped = new JSONObject("{\"a\":{\"b\":[{\"c\":\"x\"},1],\"d\":true},\"e\":null}");

        assertTrue(al.a(first, reordered));
        assertFalse(al.a(first, deepChange));
        assertFalse(al.a(first, swapped));
    }

    @Test
    public void threadFactoryNamesThreadsInOrderAndRunsTheirTask() throws Exception {
        am factory = new am("worker");
        AtomicBoolean ran = new AtomicBoolean();

        Thread first = factory.newThread(() -> ran.set(true));
        // The second thread is never started. Its name is expected to be fixed at newThread time,
        // with indexes counting from 0 in call order.
        Thread second = factory.newThread(() -> { });
        first.start();
        first.join();

        assertEquals("worker[0]", first.getName());
        assertEquals("worker[1]", second.getName());
        assertTrue(ran.get());
    }

    @Test
    public void messagesRoundTripThroughTheCodec() throws Exception {
        ap param = new ap();
        param.a = "name";
        param.b = "value";
        param.d = 2.5f;
        ap other = new ap();
        other.c = 1234567890123L;
        ao event = new ao();
        event.a = new ap[] {param, other};
        event.b = "event";
        event.c = -7L;
        // The buffer is exactly event.d() bytes long. If writing needs more,
        // CodedOutputByteBufferNano runs out of space and aA rethrows the failure as aA.a.
        byte[] bytes = new byte[event.d()];
        event.a(new aA(bytes));

        ao parsed = new ao();
        // Reads back the same bytes; az wraps any IOException as aA.a.
        parsed.a(new az(bytes));

        // Beyond whole-message equality, the float field and the large long field are checked on
        // their own.
        assertEquals(event, parsed);
        assertEquals(2.5f, parsed.a[0].d, 0f);
        assertEquals(Long.valueOf(1234567890123L), parsed.a[1].c);
    }
}
