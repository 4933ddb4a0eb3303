// Stand-in for TagTextView (not served by Maven Central): a text view that puts tags (non-empty text, image resource, bitmap or drawable) in front of its text, drawn by the repo's app.tag ViewAdapter and shown as image spans.
package com.view.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.tag.adapter.BaseAdapter2;
import app.tag.adapter.ViewAdapter;
import app.tag.style.TagConfig;
import app.tag.text.TextTagSetter;

public class TagTextView extends AppCompatTextView implements TextTagSetter {
    private CharSequence body;
    private boolean tagging;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!tagging) {
            body = text;
        }
        super.setText(text, type);
    }

    @Override
    public void setTextTag(BaseAdapter2<?> adapter) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.createView(i);
            tag.measure(spec, spec);
            int w = tag.getMeasuredWidth();
            int h = tag.getMeasuredHeight();
            if (w == 0 || h == 0) {
                continue;
            }
            tag.layout(0, 0, w, h);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            tag.draw(new Canvas(bitmap));
            BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
            int lineHeight = getLineHeight();
            d.setBounds(0, 0, w * lineHeight / h, lineHeight);
            sb.append(" ", new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ");
        }
        sb.append(body == null ? "" : body);
        tagging = true;
        super.setText(sb, BufferType.SPANNABLE);
        tagging = false;
    }

    @Override
    public <T> void setTextTag(List<? extends T> dataList) {
        TagConfig config = new TagConfig();
        config.setDefaultPadding((int) (getTextSize() / 4));
        config.setTextSize(getTextSize() * 0.8f);
        setTextTag(new ViewAdapter<>(getContext(), new ArrayList<Object>(dataList), config));
    }

    @Override
    public void setTextTag(int... imageRes) {
        List<Object> tags = new ArrayList<>();
        for (int res : imageRes) {
            tags.add(res);
        }
        setTextTag(tags);
    }

    @Override
    public void setTextTag(Bitmap... bitmap) {
        setTextTag(Arrays.asList(bitmap));
    }

    @Override
    public void setTextTag(Drawable... drawable) {
        setTextTag(Arrays.asList(drawable));
    }

    @Override
    public void setTextTag(String... tagText) {
        List<String> tags = new ArrayList<>();
        for (String t : tagText) {
            if (t != null && !t.isEmpty()) {
                tags.add(t);
            }
        }
        setTextTag(tags);
    }
}
