/*
 * Builds one SpannableStringBuilder in which each given text, whether passed directly or loaded
 * from string resources, becomes one bulleted line. Both resource-based helpers only load the
 * strings and hand them to makeBulletList, which does the spanning.
 */
package net.steamcrafted.craftable2.app;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;

public class BulletTextUtil {
    public static SpannableStringBuilder makeBulletListFromStringArrayResource (final int offset, final Context context, final int resource) {
        return makeBulletList(offset, context.getResources().getStringArray(resource));
    }

    public static SpannableStringBuilder makeBulletListFromStringResources (final int offset, final Context context, final int... resources) {
        final CharSequence[] texts = new CharSequence[resources.length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = context.getString(resources[i]);
        }

        return makeBulletList(offset, texts);
    }

    /**
     * offset is passed to BulletSpan as the gap between the bullet and the text. An empty texts
     * array yields an empty builder.
     */
    public static SpannableStringBuilder makeBulletList (final int offset, final CharSequence... texts) {
        final SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        for (int i = 0; i < texts.length; i++) {
            // Every entry but the last gets a newline, so {"a","b"} becomes "a\n" then "b" with no
            // trailing empty line.
            String text = texts[i] + (i < texts.length - 1 ? "\n" : "");
            Spannable spannable = new SpannableString(text);
            // The span covers the whole entry, including its newline, so each entry gets exactly
            // one bullet.
            spannable.setSpan(new BulletSpan(offset), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            stringBuilder.append(spannable);
        }

        return stringBuilder;
    }
}
