package jp.ne.torletor.roller.widget;

import android.os.Bundle;
import android.widget.ImageView;

import com.annimon.stream.Optional;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.db.entity.ILocatableInformationImage;

/**
 * Shows the image stored as the sticky ImageViewActivityArguments full screen. The arguments are
 * taken (and cleared) on creation; without them there is nothing to show and the activity closes.
 */
public class ImageViewActivity extends DaggerAppCompatActivity {

    @Inject
    GlobalProperties globalProperties;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check comes before setContentView, so a missing argument closes the activity without
        // inflating the layout.
        Optional<ImageViewActivityArguments> argsOptional = globalProperties.getStickyObject(ImageViewActivityArguments.class);
        if (argsOptional.isEmpty()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_image_view);

        ImageView imageView = findViewById(R.id.img_image_view);
        // Assumes the arguments hold a non-null image; a null image throws NullPointerException
        // here.
        imageView.setImageBitmap(argsOptional.get().image.getImageDataAsBitmap());
    }

    /**
     * Carries the image to show (a chat or memo image); the field is read only by this activity.
     */
    public static class ImageViewActivityArguments {
        /**
         * Package-private, so only classes in this package can set or read it.
         */
        ILocatableInformationImage image;

        public ImageViewActivityArguments(ILocatableInformationImage image) {
            this.image = image;
        }
    }
}
