/*
 * Plain data holder; imageList starts empty, never null, so images can be added at once.
 */
package cn.gardeno.lofriend.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One MediaStore image bucket (an album folder) with its images in query order.
 */
public class BucketVO {
    public String bucketId;
    public String bucketName;
    public List<ImageVO> imageList = new ArrayList<>();

    public BucketVO() {
    }
}
