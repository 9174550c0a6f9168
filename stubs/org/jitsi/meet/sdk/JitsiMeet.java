// Stand-in for the Jitsi Meet SDK's JitsiMeet (org.jitsi.meet.sdk, not served here): keeps the
// default conference options that JitsiMeetActivity.launch merges with the options it is given.
package org.jitsi.meet.sdk;

public class JitsiMeet {
    private static JitsiMeetConferenceOptions defaultOptions;

    public static void setDefaultConferenceOptions(JitsiMeetConferenceOptions options) {
        defaultOptions = options;
    }

    static JitsiMeetConferenceOptions getDefaultConferenceOptions() {
        return defaultOptions;
    }
}
