// Stand-in for Matisse (com.zhihu.android:matisse, not served by Maven Central): picks media through the system picker
// and reports the selection like the Matisse grid would (SelectionSpec listener + result extras); with a crop
// listener set, the crop page the selection listener opens reports its picture back here (uCrop's result).
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.Set;

/**
 * Opens the system document picker, with a MIME filter built from the selection spec, and caps a
 * multi-pick at maxSelectable. It returns the picked URIs and the file paths looked up through the
 * DATA column. A cancel or an uninitialised spec finishes with RESULT_CANCELED. When a selection
 * listener and a crop listener are both set, it stays open until the crop page's result comes
 * back.
 */
public class MatisseActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    private static final int REQUEST_CODE_PICK = 24;
    /** uCrop's request code: the app's own crop page, started from here by the selection listener. */
    private static final int REQUEST_CODE_CROP = 69;
    /** uCrop's output extra (its prefix is the app's package in the build). */
    private static final String EXTRA_CROP_OUTPUT_URI = "com.pelrotia.zhiqiu.OutputUri";

    private SelectionSpec mSpec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        if (mSpec.themeId != 0) {
            setTheme(mSpec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (!mSpec.hasInited) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(pickerType(mSpec.mimeTypeSet));
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !mSpec.singleSelectionModeEnabled());
            startActivityForResult(intent, REQUEST_CODE_PICK);
        }
    }

    private static String pickerType(Set<MimeType> types) {
        if (types == null || types.isEmpty()) {
            return "*/*";
        }
        boolean images = false;
        boolean videos = false;
        for (MimeType type : types) {
            images |= MimeType.isImage(type.toString());
            videos |= MimeType.isVideo(type.toString());
        }
        if (images && !videos) {
            return types.size() == 1 ? types.iterator().next().toString() : "image/*";
        }
        if (videos && !images) {
            return "video/*";
        }
        return "*/*";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CROP) {
            if (resultCode == RESULT_OK && data != null && mSpec.onCropListener != null) {
                mSpec.onCropListener.onSuccess(data.getParcelableExtra(EXTRA_CROP_OUTPUT_URI));
            }
            finish();
            return;
        }
        if (requestCode != REQUEST_CODE_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            int max = mSpec.maxSelectable > 0 ? mSpec.maxSelectable : Integer.MAX_VALUE;
            for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < max; i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            paths.add(pathOf(uri));
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        // Always false in this stub, unlike Matisse, whose result carries the state of its
        // original-size check box.
        result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false);
        setResult(RESULT_OK, result);
        if (mSpec.onSelectedListener != null && !uris.isEmpty()) {
            mSpec.onSelectedListener.onSelected(this, uris, paths);
            if (mSpec.onCropListener != null) {
                // the picker stays under the crop page and hands its picture to the crop listener
                return;
            }
        }
        finish();
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.toString();
    }
}
