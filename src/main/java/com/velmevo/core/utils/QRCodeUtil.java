/*
 * Converts between text and images with Android Bitmap and ZXing. It decodes base64 image strings,
 * with or without a data-URI prefix, into Bitmaps. It also renders a string as a black-on-white QR
 * code Bitmap of a given pixel size.
 */
package com.velmevo.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtil {

    /** Decodes a base64 image (optionally a "data:image/...;base64," URI) into a Bitmap. */
    public static Bitmap base64ToBitmap(String base64) {
        int comma = base64.indexOf(',');
        // Only a data URI loses its prefix, so "data:image/png;base64,AAAA" becomes "AAAA"; a
        // plain base64 string is decoded as it stands.
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes do not form a decodable image, so callers can
        // receive null here.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** A width x height black-on-white QR code of content (UTF-8), or null if it cannot be encoded. */
    public static Bitmap createQRImage(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a one-module quiet zone, narrower than ZXing's default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row at index y*width+x, so in a 200-wide image the pixel
            // (3,2) sits at 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
