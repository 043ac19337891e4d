/*
 * Uploads a profile image as a multipart PNG and fetches the current one. Each HTTP status is
 * turned into a success or failure callback on ProfileImageViewModelListener.
 * updateProfileImageAPI keeps the uploaded File in profileImg so the success callback can hand the
 * same file back. onSuccess picks the handler by request tag, and getImageFile writes a PNG to the
 * app cache from a base64 string in a bundled JSON file.
 */
package com.galveto.android.optima.viewmodel.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.apiservice.ProfileService;
import com.galveto.android.optima.utilities.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ProfileImageViewModel implements ServiceCallBack {
    private static final String TAG = ProfileImageViewModel.class.getSimpleName();
    private ProfileImageViewModelListener mListener;
    private Context mContext;
    /**
     * Set by updateProfileImageAPI before the request and read when the upload answers. A second
     * upload made before the first answers replaces it.
     */
    private File profileImg;

    public interface ProfileImageViewModelListener {
        void updateProfileImageSuccess(File file);

        void updateProfileImageFailure(String message);

        void getProfileImageSuccess(String profileImage);

        void getProfileImageFailure(String message);
    }

    public ProfileImageViewModel(Context context, ProfileImageViewModelListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Returns null when the JSON can't be read or the base64 data gives no bitmap. The file is
     * always ProfileImg in the cache directory, so each call overwrites the last image.
     */
    private File getImageFile() {
        String jsonFileString = Utilities.parseJsonData(mContext, "MockJsons/Base64Img.json");
        Bitmap bitmap = null;
        try {
            JSONObject object = new JSONObject(jsonFileString);
            String b64Data = object.getString("base64Img_2");
            bitmap = Utilities.convertToBitmap(b64Data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 0 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
        byte[] bitmapdata = byteArrayOutputStream.toByteArray();

        File f = null;
        try {
            f = new File(mContext.getCacheDir(), "ProfileImg");
            // createNewFile returns false when the file already exists. That case still works,
            // because the stream below overwrites the file.
            boolean results = f.createNewFile();
            Log.d("File exists", "" + results);
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        try {
            // If createNewFile threw, the file may not exist and nothing is written, but f is
            // still returned.
            if (f.exists()) {

                FileOutputStream fos = new FileOutputStream(f);
                fos.write(bitmapdata);
                fos.flush();
                fos.close();
            }
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        return f;
    }

    public void updateProfileImageAPI(File file) {
        // A null file makes this a no-op with no callback.
        if (file != null) {
            profileImg = file;
            MultipartBody.Part fileUpload;
            // The form field is "image", and the part is labelled image/png whatever the file
            // holds.
            fileUpload = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            ProfileService.getInstance().updateProfileImage(mContext, this, fileUpload);
        }
    }

    public void getProfileImageAPI() {
        // When offline, a toast is shown and no listener callback runs.
        if (Utilities.isConnected(mContext)) {
            ProfileService.getInstance().fetchProfileImg(mContext, this);
        } else {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection_error));
        }
    }

    @Override
    public void onSuccess(Response response, String requestTag) {
        // Tags other than these two are ignored.
        switch (requestTag) {
            case "updateProfileImage":
                passUploadProfileImageResponse(response);
                break;
            case "getProfileImage":
                getProfileImageResponse(response);
                break;
        }
    }

    private void passUploadProfileImageResponse(Response response) {
        // Only 200 counts as success, and 204 is a failure. Codes without fixed text fall back to
        // the response's HTTP message.
        if (response.code() == 200) {
            mListener.updateProfileImageSuccess(profileImg);
        } else if (response.code() == 204) {
            mListener.updateProfileImageFailure("No Content Available");
        } else if (response.code() == 400) {
            mListener.updateProfileImageFailure("Bad Request");
        } else if (response.code() == 404) {
            mListener.updateProfileImageFailure("Resources Not found");
        } else if (response.code() == 500) {
            mListener.updateProfileImageFailure("Internal Server Error");
        } else if (response.code() == 504) {
            mListener.updateProfileImageFailure("Gateway Time out");
        } else {
            mListener.updateProfileImageFailure(response.message());
        }
    }

    private void getProfileImageResponse(Response response) {
        // A 200 response with a null body produces no callback at all.
        if (response.code() == 200) {
            if (response.body() != null) {
                // The body's toString result is passed on as the base64 string.
                String b64 = response.body().toString();
                mListener.getProfileImageSuccess(b64);
            }

        } else if (response.code() == 204) {
            mListener.getProfileImageFailure("No Content Available");
        } else if (response.code() == 400) {
            mListener.getProfileImageFailure("Bad Request");
        } else if (response.code() == 404) {
            mListener.getProfileImageFailure("Resources Not found");
        } else if (response.code() == 500) {
            mListener.getProfileImageFailure("Internal Server Error");
        } else {
            mListener.getProfileImageFailure(response.message());
        }
    }

    @Override
    public void onFailure(String message) {
        mListener.getProfileImageFailure(message);
        mListener.updateProfileImageFailure(message);
    }

}
