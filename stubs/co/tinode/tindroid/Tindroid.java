// Stand-in for the Tindroid chat client module (co.tinode.tindroid), a private module that no
// registry serves: its chat service cannot be had here, so start() tells the user that the chat
// is not available instead of opening the chat screen.
package co.tinode.tindroid;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class Tindroid {

    private static final Tindroid DEFAULT = new Tindroid();

    public static Tindroid getDefault() {
        return DEFAULT;
    }

    public void start(Activity activity) {
        Log.w("Tindroid", "chat client not included in this build");
        Toast.makeText(activity, "Chat service is not available", Toast.LENGTH_SHORT).show();
    }
}
