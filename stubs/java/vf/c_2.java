// Stand-in for the image segmentation SDK's failure listener (Huawei ML Kit, not served).
package vf;

public interface c_2 {
    void onFailure(Exception e);
}
