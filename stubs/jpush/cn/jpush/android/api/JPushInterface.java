// Stand-in for JPush (cn.jpush.android, push service SDK): there is no push service here, so the
// alias, tags and push state are kept in memory and every call is answered at once with success.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    /** Extra of a notification intent that carries the custom JSON sent with the message. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static boolean pushStopped;

    /**
     * Any alias is taken with code 0 here, whereas JPush answers a malformed alias with an error
     * code.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.tags = tags == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        if (callback != null) {
            callback.gotResult(0, alias, JPushInterface.tags);
        }
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }
}
