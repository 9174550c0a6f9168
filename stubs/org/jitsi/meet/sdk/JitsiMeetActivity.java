// Stand-in for the Jitsi Meet SDK's JitsiMeetActivity (org.jitsi.meet.sdk, not served here): no call
// is made; launch opens a plain screen showing the room and server it would join and the mute flags,
// the given options taking precedence over JitsiMeet's defaults as in the SDK.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class JitsiMeetActivity extends Activity {

    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        JitsiMeetConferenceOptions defaults = JitsiMeet.getDefaultConferenceOptions();
        if (defaults == null) {
            defaults = new JitsiMeetConferenceOptions();
        }
        Intent intent = new Intent(context, JitsiMeetActivity.class);
        intent.setAction("org.jitsi.meet.CONFERENCE");
        intent.putExtra("room", options.room != null ? options.room : defaults.room);
        java.net.URL server = options.serverURL != null ? options.serverURL : defaults.serverURL;
        intent.putExtra("serverURL", server == null ? null : server.toString());
        intent.putExtra("videoMuted", Boolean.TRUE.equals(options.videoMuted != null ? options.videoMuted : defaults.videoMuted));
        intent.putExtra("audioMuted", Boolean.TRUE.equals(options.audioMuted != null ? options.audioMuted : defaults.audioMuted));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText("Room: " + intent.getStringExtra("room")
                + "\nServer: " + intent.getStringExtra("serverURL")
                + "\nVideo muted: " + intent.getBooleanExtra("videoMuted", false)
                + "\nAudio muted: " + intent.getBooleanExtra("audioMuted", false));
        setContentView(textView);
    }
}
