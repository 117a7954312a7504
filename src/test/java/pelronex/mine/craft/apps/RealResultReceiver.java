package pelronex.mine.craft.apps;

import android.os.ResultReceiver;

import org.robolectric.annotation.Implements;

/**
 * Robolectric's own ResultReceiver shadow calls onReceiveResult on the sending thread; this empty
 * shadow takes its place, so the real code posts each result to the receiver's handler, as on a
 * device.
 */
@Implements(ResultReceiver.class)
public class RealResultReceiver {
}
