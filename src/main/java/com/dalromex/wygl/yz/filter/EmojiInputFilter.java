/*
 * Blocks input that contains emoji: when the incoming text has any character in the listed ranges,
 * a toast is shown and the whole insertion is dropped; otherwise the text goes in unchanged.
 */
package com.dalromex.wygl.yz.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiInputFilter implements InputFilter {
    /**
     * The first two ranges match surrogate pairs for code points above the basic plane; the third
     * covers U+2600 to U+27FF.
     */
    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Matches across all of source, not only start to end.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showToast(STApplication.getContext(),"不支持输入表情");
                // Per InputFilter, an empty string discards the new text and null keeps it as
                // typed.
                return "";
            } else {
                return null;
            }
        }
}
