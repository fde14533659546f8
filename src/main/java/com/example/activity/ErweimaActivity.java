/*
 * Shows the id intent extra as a QR code image. onCreate passes the extra to zxing, with "" +
 * turning a missing value into the text null. zxing encodes the text with QRCodeWriter into a 155
 * by 155 matrix and copies each cell into a black or white pixel. It then builds a bitmap from
 * those pixels and shows it in erweuma.
 */
package com.example.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.taiji.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ErweimaActivity extends BaseActivity2 {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.erweuma)
    ImageView erweuma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mip_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("一卡通二维码");
        zxing(""+getIntent().getStringExtra("id"));
    }

    private void zxing(String name) {
        Bitmap bit = null;
        // width and height must match the pixel array and the createBitmap call below: 155 * 155 =
        // 24025 entries.
        int width = 155; // 二维码图片大小
        int height = 155;
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        // 内容所使用字符集编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix bitMatrix = null;
        try {
            // encode scales the code to the requested 155 by 155 size, so bitMatrix has exactly as
            // many cells as pixels has entries.
            bitMatrix = qrCodeWriter.encode(name, BarcodeFormat.QR_CODE, width, height, hints);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        // 生成二维码
        int[] pixels = new int[width * height];
        // pixels is filled with a stride of width: entry i * width + j is black when the matrix
        // bit is set, white otherwise.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (bitMatrix.get(i, j)) {
                    pixels[i * width + j] = Color.BLACK;
                } else {
                    pixels[i * width + j] = Color.WHITE;
                }
            }
        }

        // 转换成图片
        bit = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);

        erweuma.setImageBitmap(bit);
    }
}
