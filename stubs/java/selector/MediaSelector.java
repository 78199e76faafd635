// Stand-in for the media selector (not served here): opens the system's content picker for the
// asked type and hands back the chosen item as LocalMedia (its content:// path and duration).
// The image engine's requests pause while the picker is open.
package selector;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import callback.ResultCallback;
import loader.ImageLoader;

public final class MediaSelector {

    private final FragmentActivity activity;
    private String mimeType = "*/*";
    private int maxSelectNum = 1;
    private ImageLoader imageEngine;

    private MediaSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    public static MediaSelector create(FragmentActivity activity) {
        return new MediaSelector(activity);
    }

    public MediaSelector openGallery(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public MediaSelector setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public MediaSelector setImageEngine(ImageLoader imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(ResultCallback<LocalMedia> callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        if (imageEngine != null) {
            imageEngine.pauseRequests(activity);
        }
        PickFragment fragment = new PickFragment(this, callback);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "MediaSelector").commitNow();
        fragment.startActivityForResult(intent, 2048);
    }

    /**
     * Receives the picker's answer and removes itself.
     */
    public static final class PickFragment extends Fragment {
        private final MediaSelector selector;
        private final ResultCallback<LocalMedia> callback;

        public PickFragment(MediaSelector selector, ResultCallback<LocalMedia> callback) {
            this.selector = selector;
            this.callback = callback;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (selector.imageEngine != null) {
                selector.imageEngine.resumeRequests(selector.activity);
            }
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                callback.onCancel();
                return;
            }
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(new LocalMedia(data.getData().toString(), duration(data.getData())));
            callback.onResult(result);
        }

        private long duration(Uri uri) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(requireContext(), uri);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return value == null ? 0 : Long.parseLong(value);
            } catch (RuntimeException e) {
                return 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
