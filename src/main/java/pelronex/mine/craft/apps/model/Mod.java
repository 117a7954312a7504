/*
 * Gson fills one mod of the server data into these fields, and the getters hand them back
 * unchanged, null for any key the JSON lacks. @Expose only matters to a Gson built to exclude
 * fields without it.
 */
package pelronex.mine.craft.apps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mod from the server data: id, title, description, thumbnail and file.
 */
public class Mod {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("thumbnail")
    @Expose
    private Thumbnail thumbnail;
    /**
     * With no import, Thumbnail and File resolve to the model classes of this package, not
     * java.io.File, and each is parsed from the nested JSON object under its key.
     */
    @SerializedName("file")
    @Expose
    private File file;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public File getFile() {
        return file;
    }
}
