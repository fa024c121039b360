/*
 * Tracks an image picked for upload: each new instance gets a random id and a randomly named .jpg
 * file under lofriend/data on external storage, and calling setImagePath replaces that temporary
 * file with the given path.
 */
package cn.gardeno.lofriend.model;

import android.os.Environment;

import java.io.File;
import java.io.Serializable;
import java.util.Random;

public class ImageVO implements Serializable {
    private String imageId = "-1";
    private String imagePath;
    public File tempImageFile;

    private File DATADIR = new File(Environment.getExternalStorageDirectory() + "/lofriend/data");

    public ImageVO() {
        // nextInt(10000) yields 0 to 9999 and the modulo by 10001 leaves that unchanged, so ids
        // run from 0 to 9999, for example 4821.
        imageId = String.valueOf(new Random().nextInt(10000)%(10000+1));
        // Same scheme with a wider range gives names such as 5123409.jpg, from 0 to 9999999 before
        // the extension.
        String tempFileName = String.valueOf(new Random().nextInt(10000000)%(10000000+1)) + ".jpg";
        tempImageFile = new File(DATADIR, tempFileName);
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // once a real path is set, the temporary file is no longer used
        tempImageFile = null;
    }

}
