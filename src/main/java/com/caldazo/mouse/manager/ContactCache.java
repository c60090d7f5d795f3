package com.caldazo.mouse.manager;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import com.caldazo.mouse.MouseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches contact lookups in memory by phone number. Only found contacts are stored, so an unknown
 * number is queried again every time. Entries are never evicted.
 */
public class ContactCache {

    private Map<String, ContactInfo> cache;

    public static class ContactInfo {

        private String number;
        private String name;
        private Bitmap photo;

        public ContactInfo(String number, String name, Bitmap photo) {
            this.number = number;
            this.name = name;
            this.photo = photo;
        }

        public String getName() {
            return name;
        }

        public Bitmap getPhoto() {
            return photo;
        }
    }

    public ContactCache() {
        cache = new HashMap<String, ContactInfo>();
    }

    // 查询联系人图片
    private Bitmap loadPhotoBitmap(int photoId, Context context) {
        Bitmap result = null;
        Cursor photoCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[] { ContactsContract.CommonDataKinds.Photo.PHOTO },
                ContactsContract.Data._ID + "=?",
                new String[]{Integer.toString(photoId)}, null);
        byte[] photoBytes = null;
        if (photoCursor != null) {
            if (photoCursor.moveToNext()) {
                photoBytes = photoCursor.getBlob(0);
            }
            photoCursor.close();
        }
        if (photoBytes != null) {
            result = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
        }
        return result;
    }

    // 查询联系人信息
    public ContactInfo lookupContact(String number) {
        ContactInfo contactInfo = cache.get(number);
        if (contactInfo == null) {
            Context context = MouseApplication.getInstance();
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            try {
                Cursor cursor =context.getContentResolver().query(uri,
                        new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_ID},
                        null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    int photoId = cursor.getInt(cursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_ID));
                    Bitmap bitmap = loadPhotoBitmap(photoId, context);
                    contactInfo = new ContactInfo(number, name, bitmap);
                    // Keyed by the raw number string, so differently formatted forms of the same
                    // number are cached separately.
                    cache.put(number, contactInfo);
                    cursor.close();
                    return contactInfo;
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ignored) {
            }
            return null;
        }
        return contactInfo;
    }

}
