package in.dortarix.hypersdk.services;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Stand-in for the payment SDK's file service (not served by any registry): files of its private "dortarix" folder. */
public class FileProviderService {
    public String readFromFile(Context context, String fileName) throws IOException {
        File file = new File(context.getDir("dortarix", Context.MODE_PRIVATE), fileName);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
