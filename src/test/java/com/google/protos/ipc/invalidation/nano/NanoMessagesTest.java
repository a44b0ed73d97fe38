/*
 * Round-trips a RegistrationStatusMessage holding two nested RegistrationStatus entries through
 * MessageNano.toByteArray and parseFrom. It then checks that each entry keeps its op type, status
 * code and description, in order.
 */
package com.google.protos.ipc.invalidation.nano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NanoMessagesTest {

    /**
     * Builds one status with fresh registration and status sub-messages. A null description leaves
     * that field unset.
     */
    private static NanoClientProtocol$RegistrationStatus status(int opType, int code, String description) {
        NanoClientProtocol$RegistrationStatus status = new NanoClientProtocol$RegistrationStatus();
        status.registration = new NanoClientProtocol$RegistrationP();
        status.registration.opType = opType;
        status.status = new NanoClientProtocol$StatusP();
        status.status.code = code;
        status.status.description = description;
        return status;
    }

    @Test
    public void repeatedNestedMessagesSurviveARoundTrip() throws Exception {
        NanoClientProtocol$RegistrationStatusMessage message = new NanoClientProtocol$RegistrationStatusMessage();
        message.registrationStatus = new NanoClientProtocol$RegistrationStatus[] {
                status(NanoClientProtocol$RegistrationP.REGISTER, NanoClientProtocol$StatusP.SUCCESS, null),
                status(NanoClientProtocol$RegistrationP.UNREGISTER, NanoClientProtocol$StatusP.PERMANENT_FAILURE, "denied")};

        NanoClientProtocol$RegistrationStatusMessage parsed =
                NanoClientProtocol$RegistrationStatusMessage.parseFrom(MessageNano.toByteArray(message));

        assertEquals(2, parsed.registrationStatus.length);
        NanoClientProtocol$RegistrationStatus first = parsed.registrationStatus[0];
        // The fields are boxed Integers, so they are compared with Integer.valueOf. The test
        // expects REGISTER and SUCCESS to come back as 1, UNREGISTER as 2 and PERMANENT_FAILURE as
        // 3.
        assertEquals(Integer.valueOf(1), first.registration.opType);
        assertEquals(Integer.valueOf(1), first.status.code);
        // The unset description is expected to parse back as null, not as an empty string.
        assertNull(first.status.description);
        NanoClientProtocol$RegistrationStatus second = parsed.registrationStatus[1];
        assertEquals(Integer.valueOf(2), second.registration.opType);
        assertEquals(Integer.valueOf(3), second.status.code);
        assertEquals("denied", second.status.description);
    }
}
