/*
 * Stand-in for com.zhihu.matisse.SelectionCreator (Matisse image picker), which is not served
 * here: the options of one pick, ending in forResult, which starts the system content picker.
 * Grid size, numbering, orientation, thumbnail scale and image engine shape Matisse's own picker
 * screen; the system picker has none of them, so they are taken and not passed on. Only the
 * members the app calls.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.PicassoEngine;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // Values below one are kept; Matisse rejects them.
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(PicassoEngine imageEngine) {
        return this;
    }

    /** Starts the picker; the result arrives in onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        String topLevel = null;
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.mimeTypeName;
            String top = type.mimeTypeName.substring(0, type.mimeTypeName.indexOf('/'));
            topLevel = topLevel == null || topLevel.equals(top) ? top : "*";
        }
        // The system picker gets no upper limit, only whether several may be picked.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(topLevel + "/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.startForResult(intent, requestCode);
    }
}
