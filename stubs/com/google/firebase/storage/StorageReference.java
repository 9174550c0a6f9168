// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase): a path in
// the local file store; putFile copies the file there, getDownloadUrl gives its file URI.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String p = path.isEmpty() ? pathString : path + "/" + pathString;
        return new StorageReference(storage, p.replaceAll("/+", "/").replaceFirst("^/", ""));
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private File file() {
        return new File(storage.root, path);
    }

    /**
     * The copy finishes before putFile returns, so the task is already complete, unlike the real
     * upload, which runs in the background.
     */
    public UploadTask putFile(Uri uri) {
        try (InputStream in = open(uri)) {
            File target = file();
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (Exception e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    // file: URIs are read directly; content: URIs through the running application's resolver.
    private static InputStream open(Uri uri) throws Exception {
        if ("content".equals(uri.getScheme())) {
            android.app.Application app = (android.app.Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getContentResolver().openInputStream(uri);
        }
        return new FileInputStream(uri.getPath());
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (!f.isFile()) {
            // Firebase Storage fails this with a StorageException of code ERROR_OBJECT_NOT_FOUND,
            // not a FileNotFoundException as here.
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(f));
    }

    public Task<StorageMetadata> getMetadata() {
        File f = file();
        if (!f.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        String type = URLConnection.guessContentTypeFromName(f.getName());
        if (type == null) {
            try (InputStream in = new java.io.BufferedInputStream(new FileInputStream(f))) {
                type = URLConnection.guessContentTypeFromStream(in);
            } catch (Exception ignored) {
            }
        }
        return Tasks.forResult(new StorageMetadata(getName(), type == null ? "application/octet-stream" : type));
    }
}
