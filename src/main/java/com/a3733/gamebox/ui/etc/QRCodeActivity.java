package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.xyzx.zxsq.R;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：从相册选一张二维码图片，识别出的网址在应用内网页中打开，其他内容原样显示。
 */
public class QRCodeActivity extends BaseActivity {

    /**
     * onActivityResult matches this request code so it can ignore results from other requests.
     */
    public static final int REQUEST_PICK_IMAGE = 0x5101;

    /** Longest side a picked picture is scaled down to before decoding. */
    private static final int MAX_SIDE = 1600;

    public ImageView ivImage;
    public TextView tvResult;
    public TextView btnPick;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QRCodeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("扫一扫");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivImage = findViewById(R.id.ivImage);
        tvResult = findViewById(R.id.tvResult);
        btnPick = findViewById(R.id.btnPick);
        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // If starting the chooser throws, the failure is shown in the result text instead.
        try {
            startActivityForResult(Intent.createChooser(intent, "选择二维码图片"), REQUEST_PICK_IMAGE);
        } catch (Exception e) {
            tvResult.setText("无法打开相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI are ignored, which leaves
        // the previous result on screen.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = loadBitmap(data.getData());
        if (bitmap == null) {
            tvResult.setText("图片读取失败");
            return;
        }
        ivImage.setImageBitmap(bitmap);
        String text = decode(bitmap);
        if (text == null) {
            tvResult.setText("未识别到二维码");
            return;
        }
        tvResult.setText(text);
        if (text.startsWith("http://") || text.startsWith("https://")) {
            WebViewActivity.start(activity, text);
            finish();
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the image size, so no pixels are loaded while the sample
            // size is chosen.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            // Doubles the sample until the longest side fits. A 4000x3000 image goes 4000, then
            // 2000, then 1000, giving inSampleSize 4. If the bounds could not be read, the sides
            // are -1 and the sample stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // The stream is opened again because the first decode consumed it.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any open or decode failure returns null, which the caller shows as an image read
            // failure.
            e.printStackTrace();
            return null;
        }
    }

    /** The text of the QR code (or other barcode) in the picture, or null if none is found. */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // There is one int per pixel, so a 1600x1200 bitmap needs 1,920,000 ints; the size cap in
        // loadBitmap keeps this bounded for picked images.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER makes the reader search more thoroughly at the cost of speed, and the charset
        // hint sets how byte content is turned into text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
