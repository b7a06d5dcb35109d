import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * Build step after aapt: swaps resource types 1 and 2 in the apk's resources.arsc. aapt always
 * keeps type 1 for attr, while the committed R gives the anim type 0x7f01; public.xml packs the
 * anim as type 2, and this gives it type 1 (and attr type 2). Nothing in the resources refers to
 * the anim by id. Usage: java src/build/ArscTypeSwap.java target/app.apk
 */
public class ArscTypeSwap {

    public static void main(String[] args) throws Exception {
        try (FileSystem apk = FileSystems.newFileSystem(Paths.get(args[0]),
                Collections.singletonMap("noCompression", "true"))) {
            Path arsc = apk.getPath("resources.arsc");
            ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(arsc)).order(ByteOrder.LITTLE_ENDIAN);
            // The table header, then the global string pool, then the one package chunk.
            int pkg = b.getShort(2);
            pkg += b.getInt(pkg + 4);
            // The type-name pool: its string offsets follow its header; name i belongs to type i + 1.
            int typeStrings = pkg + b.getInt(pkg + 268);
            int offsets = typeStrings + b.getShort(typeStrings + 2);
            int first = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 4));
            b.putInt(offsets + 4, first);
            // Type spec (0x0202) and type (0x0201) chunks carry their type id at byte 8.
            int end = pkg + b.getInt(pkg + 4);
            for (int c = pkg + b.getShort(pkg + 2); c < end; c += b.getInt(c + 4)) {
                int chunk = b.getShort(c);
                int id = b.get(c + 8);
                if ((chunk == 0x0201 || chunk == 0x0202) && (id == 1 || id == 2)) {
                    b.put(c + 8, (byte) (3 - id));
                }
            }
            Files.write(arsc, b.array());
        }
    }
}
