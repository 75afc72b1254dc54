// Stand-in for JPush (cn.jpush.android, push service SDK): the callback type for alias and tag results.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** code 0 means the alias and tags were set. */
    void gotResult(int code, String alias, Set<String> tags);
}
