package com.xprep.library.doodling.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of text mode. It reports the keys that reach it before the input method, such as
 * back closing the keyboard, so the typed text can be committed then.
 */
public class DoodleEditText extends AppCompatEditText {

    private KeyImeChangeListener keyImeChangeListener;

    /**
     * Only the XML-inflation constructor exists, so the view is built from a layout.
     */
    public DoodleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyImeChangeListener(KeyImeChangeListener listener) {
        keyImeChangeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null) {
            // The listener sees every key that reaches this view before the input method, not only
            // back.
            keyImeChangeListener.onKeyImeChange(keyCode, event);
        }
        // The listener cannot consume the key. The default handling still runs, so back still
        // closes the keyboard.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface KeyImeChangeListener {
        void onKeyImeChange(int keyCode, KeyEvent event);
    }
}
