// Server stand-in: built-in routes serving files (images, PDFs) to any host, also to image loaders that send no
// X-Stand-In-Host: /stand-in/files/<path> from data/files/<path>; /stand-in/storage/<path> from the Firebase
// Storage stand-in's folder (its download URLs point here), else from data/storage/<path>.
package standin.server;

import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.nio.file.Files;

final class StaticFiles {
    private StaticFiles() {}

    static void register(Router router) {
        router.get(Hosts.ANY, "/stand-in/files/**", call -> dataFile(call, "files/" + call.param("**")));
        router.get(Hosts.ANY, "/stand-in/storage/**", call -> {
            String path = call.param("**");
            File file = new File(FirebaseStorage.standInRoot(), path);
            if (!path.contains("..") && file.isFile()) {
                return Reply.bytes(Files.readAllBytes(file.toPath()), Reply.contentTypeOf(path));
            }
            return dataFile(call, "storage/" + path);
        });
    }

    private static Reply dataFile(Call call, String path) {
        byte[] bytes = call.data().bytes(path);
        if (bytes == null) return Reply.error(404, "no such file: " + path);
        return Reply.bytes(bytes, Reply.contentTypeOf(path));
    }
}
