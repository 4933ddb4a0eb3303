/*
 * Static helpers for several independent jobs. They mask strings for display, convert and compress
 * bitmaps, build share-image files and write downloaded or given images to storage. They also
 * style price text with spans, parse Gson lists, run a few input checks and sniff the JSON type
 * from the first character. downloadImage names its file through createShareImageFile and so
 * advances the shared fileCounter. downloadImage and saveBitmapToGallery catch their own failures
 * and report them through a null return or a toast instead of throwing.
 */
package app.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import app.config.AppConfig;
import com.blankj.utilcode.util.StringUtils;
import app.util.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unchecked")
public class JsonUtils {

    /**
     * Prefix of share-image file names; together with fileCounter it gives names such as
     * iv_share_1.jpg and iv_share_2.jpg.
     */
    public static String sharePrefix = "iv_share_"; // 分享图文件前缀
    /**
     * Static counter that starts at 0 in each process, so names repeat across launches, and
     * writing a repeated name overwrites the earlier file.
     */
    public static int fileCounter;

    // 隐藏字符串中间，只显示首尾部分
    // 返回字符串
    public static String maskMiddle(String originalStr) {
        if (StringUtils.isEmpty(originalStr)) {
            return originalStr;
        }
        // Each word character with at least four word characters on both sides becomes an
        // asterisk: 1234567890 gives 1234**7890. A run of eight or fewer word characters comes
        // back unchanged.
        return originalStr.replaceAll("(?<=\\w{4})\\w(?=\\w{4})", "*");
    }

    // 隐藏字符串中间，只显示首尾部分
    public static String maskBankCard(String originalStr) {
        if (StringUtils.isEmpty(originalStr)) {
            return originalStr;
        }

        // Keeps the first and last four characters around a fixed mask: 6222021234567890 gives
        // 6222 **** **** 7890.
        String start = originalStr.substring(0, 4);
        String end = originalStr.substring(originalStr.length() - 4);
        String maskedStr = start + " **** **** " + end;

        return maskedStr;
    }

    /**
     * base64转为bitmap
     */
    public static Bitmap decodeBase64Bitmap(String base64Data) {
        // Decodes with Base64.DEFAULT; decodeByteArray returns null when the bytes are not a
        // supported image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 压缩图片到500KB以下，返回JPEG字节
     */
    public static byte[] compressBitmapToBytes(Bitmap bmp) {
        Objects.requireNonNull(bmp);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;  // 初始质量为100%
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // Integer KB division sets the limit at 512000 bytes: 512000 bytes counts as 500 and
        // compresses again, while 511999 counts as 499 and stops. Quality steps down 100, 90, 80
        // and so on.
        while (baos.toByteArray().length / 1024 >= 500) {  // 当图片大小不小于500KB时继续压缩
            baos.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        return baos.toByteArray();
    }

    public static String encodeToBase64(byte[] fileBytes) {
        if (fileBytes == null) {
            return null;
        }
        // Base64.DEFAULT inserts line breaks in long output. Null input returns null instead of
        // throwing.
        return Base64.encodeToString(fileBytes, Base64.DEFAULT);
    }

    /**
     * Uses the same quality loop as compressBitmapToBytes, but decodes the chosen JPEG bytes back
     * into a new Bitmap, so the result carries that quality loss. bmp must be non-null.
     */
    public static Bitmap compressBitmapToLimit(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;  // 初始质量为100%
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        while (baos.toByteArray().length / 1024 >= 500) {  // 当图片大小不小于500KB时继续压缩
            baos.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        byte[] bytes = baos.toByteArray();
        InputStream is = new ByteArrayInputStream(bytes);
        return BitmapFactory.decodeStream(is, null, null);
    }

    public static Uri parseUri(String url) {
        try {
            // Any exception from Uri.parse, such as the NullPointerException for a null url, is
            // logged and mapped to null.
            return Uri.parse(url);
        } catch (Exception e) {
            Log.e("ImageUtil", "Error converting URL to URI", e);
            return null;
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        ToastUtils.show("已复制");
    }

    public static File createShareImageFile(Context context) throws IOException {
        // Only builds the path. The counter is incremented first, so the first call gives
        // iv_share_1.jpg in the external cache dir; nothing is created on disk here.
        fileCounter++; // 更新文件计数器
        // Create an image file name
        String imageFileName = sharePrefix + fileCounter + ".jpg";
        File storageDir = context.getExternalCacheDir();

        // Create the abstract file
        File image = new File(storageDir, imageFileName);
        return image;
    }

    // 设置价格返回文本, 自适应字体大小
    public static void setPriceText(TextView textView, String priceStr) {
        // Example: a 40 px TextView size gives 24 px for the currency sign and the decimal part.
        int sizeInPixels = (int) (textView.getTextSize() * 0.6f); // 缩小到60%
        setPriceSpannedText(textView, priceStr, sizeInPixels, false);
    }

    // 设置整数与小数部分大小不一样
    public static void setPriceSpannedText(TextView textView, String priceStr, int sizeInPixels, boolean isBold) {
        if (TextUtils.isEmpty(priceStr)) {
            textView.setText(priceStr);
            return;
        }
        // Example 约¥12.50: index is 4 and start is 1, so prefix is 约 and prefix2 is ¥. start then
        // becomes 2, giving integer part 12 and decimal part .50. Without ¥, start is -1 and
        // becomes 0, so the integer part begins at the first character.
        int index = priceStr.indexOf(".");
        int start = priceStr.indexOf("¥");
        String prefix = "";
        if (start > 0) {
            prefix = priceStr.substring(0, start);
        }
        String prefix2 = "";
        if (start >= 0) {
            prefix2 = "¥";
        }
        start = Math.max(start + 1, 0);
        // 除了¥，后面都是价格
        String spannedInt = "";
        String spannedIntDecimal = "";
        if (index >= 0) {
            spannedInt = priceStr.substring(start, index);
            spannedIntDecimal = priceStr.substring(index);
        } else {
            spannedInt = priceStr.substring(start);
        }
        // SpanUtils applies each setFontSize to the text appended just before it. The ¥ and the
        // decimal part therefore get sizeInPixels, while the prefix and the integer part keep the
        // TextView's size.
        SpanUtils.with(textView).append(prefix).append(prefix2)
                .setFontSize(sizeInPixels, isBold).append(spannedInt).append(spannedIntDecimal).setFontSize(sizeInPixels, isBold).create();
    }

    public static <T> List<T> parseList(String jsonStr, Class<T> clazz) {
        // getParameterized builds List of clazz at runtime, so elements are deserialised as clazz
        // rather than as generic maps. Null or empty json gives null from Gson.
        List<T> adsBeans = new Gson().fromJson(jsonStr, TypeToken.getParameterized(List.class, clazz).getType());
        return adsBeans;
    }

    public static SpannableString decimalSmallSpan(String text) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString(text);
        } else if (!text.contains(".")) {
            return new SpannableString(text);
        }

        // Shrinks the last arr[1].length() characters to 0.7x: for 12.50 the span covers 50 from
        // index 3 to 5, and 12. stays at normal size.
        String[] arr = text.split("\\.");
        SpannableString ss = new SpannableString(text);
        RelativeSizeSpan sp = new RelativeSizeSpan(0.7f);
        ss.setSpan(sp, text.length() - arr[1].length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    public static SpannableString enlargeMiddleSpan(String text) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString(text);
        }

        SpannableString ss = new SpannableString(text);
        RelativeSizeSpan sp = new RelativeSizeSpan(1.7f);
        // Enlarges every character except the first and last by 1.7x: ¥100元 enlarges 100.
        ss.setSpan(sp, 1, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    public static int measureWidth(View v) {
        // Passing 0 for both specs means MeasureSpec UNSPECIFIED, so the width is what the view
        // asks for with no parent limit, before any layout pass.
        v.measure(0, 0);
        return v.getMeasuredWidth();
    }

    // 隐藏手机号
    public static String maskMobile(String mobileNum) {
        if (StringUtils.isEmpty(mobileNum)) {
            return mobileNum;
        } else if (mobileNum.length() != 11) {
            return mobileNum;
        }

        // Masks only an exactly 11-character string of digits: 13812345678 gives 138****5678. Any
        // other input comes back unchanged.
        return mobileNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String maskPhone(String originalStr) {
        if (StringUtils.isEmpty(originalStr)) {
            return originalStr;
        } else if (originalStr.length() < 8) {
            return originalStr;
        }

        // For strings of eight or more characters, each word character with three word characters
        // before and four after becomes an asterisk: 12345678 gives 123*5678.
        return originalStr.replaceAll("(?<=\\w{3})\\w(?=\\w{4})", "*");
    }

    public static String maskName(String originalStr) {
        if (StringUtils.isEmpty(originalStr)) {
            return originalStr;
        } else if (originalStr.length() < 8) {
            return originalStr;
        }

        // Keeps two leading and three trailing characters. The char array starts as NUL
        // characters, which replace turns into asterisks: ABCDEFGH gives AB***FGH. Strings shorter
        // than eight characters are returned as they are.
        return originalStr.substring(0, 2) + new String(new char[originalStr.length() - 5]).replace("\0", "*")
                + originalStr.substring(originalStr.length() - 3);
    }

    public static boolean isStrongPassword(String password) {
        boolean hasDigit = false;
        boolean hasLowercase = false;
        boolean hasUppercase = false;

        // The loop needs a digit, a lowercase letter and an uppercase letter, and the regex then
        // rejects anything that is not an ASCII letter or digit. Abc123 passes; abc123 and Abc123!
        // fail.
        for (int i = 0; i < password.length(); i++) {
            char ch = password.charAt(i);
            if (Character.isDigit(ch)) {
                hasDigit = true;
            } else if (Character.isLowerCase(ch)) {
                hasLowercase = true;
            } else if (Character.isUpperCase(ch)) {
                hasUppercase = true;
            }
        }

        return hasDigit && hasLowercase && hasUppercase && password.matches("^[a-zA-Z0-9]+$");
    }

    public static boolean isLongTerm(String text) {
        boolean isLongTerm = false;
        // True only for that exact text; null, or the same text with extra spaces, gives false.
        if ("长期".equals(text)) {
            isLongTerm = true;
        }

        return isLongTerm;
    }

    public static boolean isWeChatInstalled(Context context) {
        boolean isInstalled = false;
        // Builds an API object with AppConfig.WX_APP_ID just to ask whether the app is installed;
        // the object is not kept.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID);
        // 检测是否安装
        isInstalled = msgApi.isWXAppInstalled();
        return isInstalled;
    }

    // 从父控件中移除
    public static void removeFromParent(View view) {
        // A view with no parent is left as it is.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // 下载图片
    public static final File downloadImage(Context context, String imageUrl) {
        // Opens the connection and reads it on the calling thread. It must not run on the main
        // thread, where Android throws NetworkOnMainThreadException.
        File newFile = null;
        Bitmap bitmap = null;
        boolean isSuccess = false;
        try {
            // 创建空文件
            newFile = createShareImageFile(context);
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream inputStream = conn.getInputStream();
            // decodeStream returns null for undecodable data. The NullPointerException this causes
            // on compress is caught below like any other failure, giving a null return.
            bitmap = BitmapFactory.decodeStream(inputStream);
            FileOutputStream fileOutputStream = new FileOutputStream(newFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // isSuccess is set only after the stream is closed, so only a file whose write finished is
        // returned.
        if (isSuccess) {
            return newFile;
        } else {
            return null;
        }
    }

    // 保存图片到本地
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        // First writes a JPEG, named by the current milliseconds, into an image folder in the
        // external cache dir. insertImage then adds it to the MediaStore, and a null result
        // becomes an IOException so that the failure toast shows.
        File externalFileDir = new File(context.getExternalCacheDir(),"image");
        if (!externalFileDir.exists()){
            externalFileDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File fileImage = new File(externalFileDir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(fileImage);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            if (MediaStore.Images.Media.insertImage(context.getContentResolver(), fileImage.getAbsolutePath(), fileName, null) == null) {
                throw new IOException("insertImage returned null");
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileImage.getPath()))));
            // Shown only after the file is written and inserted.
            ToastUtils.show("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        }
    }

    /** JSON 文本的种类 */
    public enum JsonType { Object, Array, Value }

    /**
     * 按首个非空白字符判断 JSON 文本是对象、数组还是单值
     */
    public static ParsedJson parse(String json) {
        // Null becomes empty text and so JsonType.Value. Only the first non-blank character is
        // checked, so " [1]" is Array and malformed text such as {oops still counts as Object.
        String text = json == null ? "" : json.trim();
        return new ParsedJson(text.startsWith("{") ? JsonType.Object : text.startsWith("[") ? JsonType.Array : JsonType.Value);
    }

    /**
     * Holds only the detected type; the constructor is package-private, so outside code gets
     * instances from parse.
     */
    public static class ParsedJson {
        private final JsonType type;

        ParsedJson(JsonType type) {
            this.type = type;
        }

        public JsonType getType() {
            return type;
        }
    }
}
