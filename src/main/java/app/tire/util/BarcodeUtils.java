/*
 * Decodes a barcode or QR code from an Android bitmap with ZXing. The bitmap is first shrunk to
 * half size and the original is recycled. The reader is then limited to a fixed list of 1D and 2D
 * formats, and the pixels reach ZXing through a luminance source built from the bitmap. Failure to
 * find a code gives null rather than an exception.
 */
package app.tire.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;

public class BarcodeUtils {
    /**
     * Scales with independent x and y factors and bilinear filtering. For example, 1000x800 scaled
     * to 500x400 uses the factors 0.5 and 0.5.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / ((float) width), newHeight / ((float) height));
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    public static Result decodeBarcode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The integer division halves each side, so 1001 pixels become 500. The original bitmap is
        // recycled right after scaling, so the caller must not draw or reuse it after this call.
        Bitmap zoomBitmap = scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        bitmap.recycle();
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);
        Vector<BarcodeFormat> decodeFormats = new Vector<>();
        // The list is always empty at this point, so this branch always runs. It builds ten
        // formats: four product codes, four other 1D codes, QR Code and Data Matrix.
        if (decodeFormats.isEmpty()) {
            Vector<BarcodeFormat> decodeFormats2 = new Vector<>();
            Vector<BarcodeFormat> PRODUCT_FORMATS = new Vector<>(5);
            PRODUCT_FORMATS.add(BarcodeFormat.UPC_A);
            PRODUCT_FORMATS.add(BarcodeFormat.UPC_E);
            PRODUCT_FORMATS.add(BarcodeFormat.EAN_13);
            PRODUCT_FORMATS.add(BarcodeFormat.EAN_8);
            Vector<BarcodeFormat> ONE_D_FORMATS = new Vector<>(PRODUCT_FORMATS.size() + 4);
            ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
            ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
            ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
            ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
            ONE_D_FORMATS.add(BarcodeFormat.ITF);
            Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<>(1);
            QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);
            Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector<>(1);
            DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
            decodeFormats2.addAll(ONE_D_FORMATS);
            decodeFormats2.addAll(QR_CODE_FORMATS);
            decodeFormats2.addAll(DATA_MATRIX_FORMATS);
            decodeFormats = decodeFormats2;
        }
        // Restricting the possible formats keeps the reader from trying formats outside this list.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        multiFormatReader.setHints(hints);
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(zoomBitmap)));
            // decodeWithState keeps the hints set above. Any failure, including no code being
            // found, is printed and gives null.
            return multiFormatReader.decodeWithState(binaryBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gives ZXing one byte per pixel from a bitmap. The bytes are stored row-major as width times
     * height, so row y starts at offset y * width.
     */
    public static class BitmapLuminanceSource extends LuminanceSource {
        public byte[] bitmapPixels;

        public BitmapLuminanceSource(Bitmap bitmap) {
            super(bitmap.getWidth(), bitmap.getHeight());
            int[] data = new int[(bitmap.getWidth() * bitmap.getHeight())];
            this.bitmapPixels = new byte[(bitmap.getWidth() * bitmap.getHeight())];
            bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());
            // Casting each packed ARGB int to a byte keeps only its lowest 8 bits, which is the
            // blue channel, as the luminance value.
            for (int i = 0; i < data.length; i++) {
                this.bitmapPixels[i] = (byte) data[i];
            }
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            // Copies exactly getWidth() bytes, so the caller's row array must be at least that
            // long.
            System.arraycopy(this.bitmapPixels, y * getWidth(), row, 0, getWidth());
            return row;
        }


        @Override
        public byte[] getMatrix() {
            // Returns the internal array itself, so changes the caller makes to it change this
            // source.
            return this.bitmapPixels;
        }
    }
}
