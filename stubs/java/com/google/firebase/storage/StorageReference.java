// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage): a file location of the Storage stand-in.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import standin.AppContext;

public class StorageReference {
    /** The server stand-in serves stored files under this path. */
    public static final String SERVED_PATH = "/stand-in/storage/";

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder out = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(part);
        }
        return new StorageReference(storage, out.toString());
    }

    /** "/a/b.png" */
    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getBucket() {
        return FirebaseStorage.BUCKET;
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** Copies the file (file:// or path-only URI, or content:// through the app's resolver) into storage. */
    public UploadTask putFile(Uri uri) {
        try {
            InputStream in;
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                in = new FileInputStream(uri.getPath());
            } else {
                Context context = AppContext.get();
                if (context == null) throw new IOException("no application to open " + uri);
                in = context.getContentResolver().openInputStream(uri);
                if (in == null) throw new IOException("cannot open " + uri);
            }
            return putStream(in);
        } catch (IOException e) {
            return new UploadTask(null, new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
        }
    }

    public UploadTask putStream(InputStream stream) {
        try {
            long bytes = copy(stream, file());
            return new UploadTask(new UploadTask.TaskSnapshot(this, bytes), null);
        } catch (IOException e) {
            return new UploadTask(null, new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
        }
    }

    /**
     * "<daywork.server>/stand-in/storage/<path>" while the server stand-in runs (system property
     * daywork.server), else a file:// URI of the stored file.
     */
    public Task<Uri> getDownloadUrl() {
        File file = existingFile();
        if (file == null) return Tasks.forException(notFound());
        String server = System.getProperty("daywork.server");
        if (server != null && !server.isEmpty()) {
            // The URL carries no access token query parameter, unlike a real download URL.
            return Tasks.forResult(Uri.parse(server + SERVED_PATH + Uri.encode(path, "/")));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    public FileDownloadTask getFile(File destinationFile) {
        File file = existingFile();
        if (file == null) return new FileDownloadTask(null, notFound());
        try {
            // The copy is finished before the task is returned. The real FileDownloadTask
            // downloads in the background after the call returns.
            long bytes = copy(new FileInputStream(file), destinationFile);
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(bytes), null);
        } catch (IOException e) {
            return new FileDownloadTask(null, new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
        }
    }

    @Override
    public String toString() {
        return "gs://" + FirebaseStorage.BUCKET + "/" + path;
    }

    // ---- stand-in internals ----

    private File file() {
        return new File(FirebaseStorage.standInRoot(), path);
    }

    /** The stored file, first copied from the class path seed "stand-in/storage/<path>" if only that exists. */
    private File existingFile() {
        File file = file();
        if (file.isFile()) return file;
        InputStream seed = StorageReference.class.getClassLoader().getResourceAsStream("stand-in/storage/" + path);
        if (seed == null) return null;
        try {
            copy(seed, file);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null);
    }

    private static long copy(InputStream in, File target) throws IOException {
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        long total = 0;
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                total += n;
            }
        }
        return total;
    }

    static String pathFromUrl(String url) {
        if (url == null) return null;
        try {
            if (url.startsWith("gs://")) {
                int slash = url.indexOf('/', 5);
                return slash < 0 ? "" : url.substring(slash + 1);
            }
            Uri uri = Uri.parse(url);
            String rawPath = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
            if ("file".equals(uri.getScheme())) {
                String rootPath = FirebaseStorage.standInRoot().getAbsolutePath() + "/";
                String filePath = uri.getPath();
                return filePath != null && filePath.startsWith(rootPath) ? filePath.substring(rootPath.length()) : null;
            }
            if ("firebasestorage.googleapis.com".equals(uri.getHost())) {
                int at = rawPath.indexOf("/o/");
                return at < 0 ? null : URLDecoder.decode(rawPath.substring(at + 3), "UTF-8");
            }
            int at = rawPath.indexOf(SERVED_PATH);
            return at < 0 ? null : URLDecoder.decode(rawPath.substring(at + SERVED_PATH.length()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
