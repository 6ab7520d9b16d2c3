/*
 * Input filter for text fields that rejects any typed or pasted chunk containing a character in
 * the emoji ranges. Returning an empty string drops the whole inserted chunk, so pasting "ok"
 * followed by an emoji inserts nothing. Returning null keeps the input unchanged.
 */
package com.brilavel.yijia.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入框禁止输入表情
 */
public class EmojiFilter implements InputFilter {

    // 表情符号、杂项符号、装饰符号以及表情的变体选择符和连接符
    private static final Pattern EMOJI = Pattern.compile("[\\x{1F000}-\\x{1FAFF}]|[\\u2600-\\u27BF]|[\\uFE0F\\u200D]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted range is checked. A deletion has an empty source, never matches, and
        // always goes through.
        if (EMOJI.matcher(source.subSequence(start, end)).find()) {
            return "";
        }
        return null;
    }
}
