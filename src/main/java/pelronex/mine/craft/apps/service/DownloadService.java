/*
 * Downloads the file at the URL extra into the folder named by R.string.folder_mod on external
 * storage and sends a percentage to the caller's ResultReceiver after each chunk. A zip is then
 * extracted into a sibling folder of the same base name and deleted, and only after that is
 * STATUS_OK sent. An exception in that sequence sends STATUS_ERROR instead. The static helpers
 * locate storage: getPhoneSdCardMcpePath builds the target folder and falls back on
 * getAllStorageLocations.
 */
package pelronex.mine.craft.apps.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;
import android.webkit.MimeTypeMap;

import pelronex.mine.craft.apps.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DownloadService extends IntentService {

    /**
     * Extra keys: URL names the string extra to download, RECEIVER the ResultReceiver extra, and
     * PROGRESS the int percent inside each progress bundle.
     */
    public static String URL = "url";
    public static String RECEIVER = "receiver";
    public static String PROGRESS = "progress";

    /**
     * Result codes for the receiver: STATUS_PROCESS once per chunk read, and STATUS_OK once after
     * writing and any unzip finish.
     */
    public static int STATUS_PROCESS = 0;
    public static int STATUS_OK = 1;
    /**
     * Sent for any failure.
     */
    public static int STATUS_ERROR = -12;

    /**
     * Keys of getAllStorageLocations: the first kept root is SD_CARD, the second EXTERNAL_SD_CARD,
     * and later ones sdCard_2, sdCard_3 and so on.
     */
    public static final String SD_CARD = "sdCard";
    public static final String EXTERNAL_SD_CARD = "externalSdCard";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(URL);
        // The last path segment of the URL becomes the saved file name; for example,
        // "/files/pack.zip" gives "pack.zip".
        String name = getNameByUri(url);
        // Every path below calls send on this, so the intent must carry a receiver.
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        InputStream input = null;
        OutputStream output = null;

        try {
            // Network and file failures from here on land in the catch and are reported as
            // STATUS_ERROR.
            URLConnection connection = new URL(url).openConnection();
            connection.connect();

            int fileLength = connection.getContentLength();

            //for download
            input = new BufferedInputStream(connection.getInputStream());

            //create mcpe folder
            File mcpeFolder = getPhoneSdCardMcpePath(this);
            if (!mcpeFolder.exists())
                mcpeFolder.mkdir();

            //declare output file and file extension and name
            String fileExtension = getFileExtension(name);
            // Drops the extension and its dot: "pack.zip" becomes "pack", which names the unzip
            // folder.
            String fileNameWithoutEx = getNameWithoutExtension(name);
            // FileOutputStream truncates any existing file of the same name, so a repeated
            // download overwrites it.
            String outputName = getPhoneSdCardMcpePath(this).getPath() + "/" + name;

            output = new FileOutputStream(outputName);

            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // total is a long so that total * 100 cannot overflow: 30,000,000 bytes times 100
                // is 3,000,000,000, which is past the int maximum.
                total += count;
                // publishing the progress....
                Bundle resultData = new Bundle();
                // Percent done: 512 of 2048 bytes gives 25. An unknown length of -1 gives 0.
                resultData.putInt(PROGRESS, fileLength > 0 ? (int) (total * 100 / fileLength) : 0);
                receiver.send(STATUS_PROCESS, resultData);
                output.write(data, 0, count);
            }

            // Flushed and closed before unzip so that ZipFile sees the whole archive.
            output.flush();

            //close stream
            output.close();
            input.close();

            // Exact, case-sensitive match: "pack.zip" is extracted into the "pack/" folder beside
            // it and then deleted by unzip.
            if (fileExtension.equals("zip")) {
                unzip(outputName, getPhoneSdCardMcpePath(this).getPath() + "/" + fileNameWithoutEx + "/");
            }

            receiver.send(STATUS_OK, new Bundle());

        } catch (Exception e) {
            //bundle output result stage
            receiver.send(STATUS_ERROR, new Bundle());
        } finally {
            // Closes both streams when the download fails partway; closing them again is harmless.
            closeQuietly(output);
            closeQuietly(input);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static String getFileExtension(String name) {
        return MimeTypeMap.getFileExtensionFromUrl(name);
    }

    private String getNameWithoutExtension(String name) {
        String fileExtension = getFileExtension(name);
        // Removes the extension length plus one for the dot, so "pack.zip" keeps 8 - 3 - 1 = 4
        // characters.
        return name.substring(0, name.length() - fileExtension.length() - 1);
    }

    /**
     * Extracts every entry under outputDirectory and then deletes the archive. outputDirectory
     * must end with a slash and be in canonical form, because each entry is checked against it by
     * string prefix.
     */
    private void unzip(String zipPath, String outputDirectory) throws Exception {
        File zip = new File(zipPath);
        // try-with-resources closes the ZipFile before the delete below, so the archive is not
        // held open.
        try (ZipFile zipFile = new ZipFile(zip)) {
            File destDir = new File(outputDirectory);

            //create if not exists
            destDir.mkdir();

            Enumeration zipFileEntries = zipFile.entries();
            while (zipFileEntries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) zipFileEntries.nextElement();
                String currentEntry = zipEntry.getName();
                // Entry names are relative paths such as "a/b/c.txt", resolved under destDir.
                File destFile = new File(destDir, currentEntry);
                File destinationParent = destFile.getParentFile();

                // Rejects entries whose canonical path leaves outputDirectory, such as "../x". The
                // exception ends extraction, skips the archive delete and is reported as
                // STATUS_ERROR.
                if (!destFile.getCanonicalPath().startsWith(outputDirectory)) {
                    throw new SecurityException("!CanonicalPath");
                }

                // Creates the nested folders for an entry, for example "a/b" for "a/b/c.txt".
                destinationParent.mkdirs();

                // Directory entries write nothing; their folders appear when a file inside them
                // creates its parents.
                if (!zipEntry.isDirectory()) {
                    BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                    int currentByte;
                    byte[] buffer = new byte[2048];
                    FileOutputStream fos = new FileOutputStream(destFile);
                    BufferedOutputStream dest = new BufferedOutputStream(fos, 2048);
                    try {
                        while ((currentByte = is.read(buffer, 0, 2048)) != -1) {
                            dest.write(buffer, 0, currentByte);
                        }
                        dest.flush();
                        dest.close();
                        is.close();
                    } finally {
                        // Closed also when reading the entry or writing its file fails.
                        closeQuietly(dest);
                        closeQuietly(is);
                    }
                }
            }
        }

        try {
            zip.delete();
        } catch (Exception ignored) {
        }
    }

    public static String getNameByUri(String url) {
        // Query and fragment are not path segments, so ".../pack.zip?v=2" still yields "pack.zip".
        Uri uri = Uri.parse(url);
        List<String> end = uri.getPathSegments();
        return end.get(end.size() - 1);
    }

    public static boolean isAvailable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/";
    }

    public static boolean isWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds named storage roots from mount points in /proc/mounts that also appear in vold.fstab,
     * keeps those that are writable directories, and drops duplicate roots by comparing their
     * listings.
     */
    public static Map<String, File> getAllStorageLocations() {
        Map<String, File> map = new HashMap<String, File>(10);
        List<String> mMounts = new ArrayList<String>(10);
        List<String> mVold = new ArrayList<String>(10);
        // Seeded into both lists so that /mnt/sdcard always survives the intersection; the parsers
        // skip it to avoid a second copy.
        mMounts.add("/mnt/sdcard");
        mVold.add("/mnt/sdcard");
        try {
            File mountFile = new File("/proc/mounts");
            if (mountFile.exists()) {
                Scanner scanner = new Scanner(mountFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    if (line.startsWith("/dev/block/vold/")) {
                        String[] lineElements = line.split(" ");
                        String element = lineElements[1];

                        if (element.equals("/mnt/sdcard"))
                            continue;

                        mMounts.add(element);
                    }
                }
                scanner.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            File voldFile = new File("/system/etc/vold.fstab");
            if (voldFile.exists()) {
                Scanner scanner = new Scanner(voldFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    if (line.startsWith("dev_mount")) {
                        String[] lineElements = line.split(" ");
                        // Third field; everything from a colon on is cut, so "/mnt/ext:x" becomes
                        // "/mnt/ext".
                        String element = lineElements[2];

                        if (element.contains(":"))
                            element = element.substring(0, element.indexOf(":"));

                        if (element.equals("/mnt/sdcard"))
                            continue;

                        mVold.add(element);
                    }
                }
                scanner.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps only mounts also listed in vold; i-- revisits the index after a removal shifts the
        // list.
        for (int i = 0; i < mMounts.size(); i++) {
            String mount = mMounts.get(i);
            if (!mVold.contains(mount))
                mMounts.remove(i--);
        }
        mVold.clear();

        List<String> mountHash = new ArrayList<String>(10);
        for (String mount : mMounts) {
            File root = new File(mount);
            if (root.exists() && root.isDirectory() && root.canWrite()) {
                File[] list = root.listFiles();
                // Fingerprint built from each child's name hash and length; paths showing the same
                // files match, and only the first is kept. Unlistable roots all give "[]" and
                // count as one.
                String hash = "[";
                if (list != null) {
                    for (File f : list) {
                        hash += f.getName().hashCode() + ":" + f.length() + ", ";
                    }
                }
                hash += "]";
                if (!mountHash.contains(hash)) {
                    // The key comes from the current count: 0 gives sdCard, 1 gives
                    // externalSdCard, and 2 gives sdCard_2.
                    String key = SD_CARD + "_" + map.size();
                    if (map.size() == 0) {
                        key = SD_CARD;
                    } else if (map.size() == 1) {
                        key = EXTERNAL_SD_CARD;
                    }
                    mountHash.add(hash);
                    map.put(key, root);
                }
            }
        }

        mMounts.clear();

        if (map.isEmpty()) {
            map.put(SD_CARD, Environment.getExternalStorageDirectory());
        }
        return map;
    }

    public static File getPhoneSdCardPath() {
        // The map always has this key, since the first kept root and the fallback both use
        // SD_CARD.
        return getAllStorageLocations().get(SD_CARD);
    }

    /**
     * Returns the folder named by R.string.folder_mod under external storage, creating it if
     * missing. Only an exception, not a failed mkdir, switches to the root from
     * getPhoneSdCardPath.
     */
    public static File getPhoneSdCardMcpePath(Context context) {
        File sdCardPath;
        try {
            // normal storage
            sdCardPath = new File(Environment.getExternalStorageDirectory().getPath(), context.getString(R.string.folder_mod));
            if (!sdCardPath.exists())
                sdCardPath.mkdir();
        } catch (Exception e) {
            try {
                // paranoid mode
                sdCardPath = new File(getPhoneSdCardPath(), context.getString(R.string.folder_mod));
                if (!sdCardPath.exists())
                    sdCardPath.mkdir();
            } catch (Exception e1) {
                throw e1;
            }
        }
        return sdCardPath;
    }

}
