// Stand-in for the image segmentation SDK's success listener (Huawei ML Kit, not served).
package vf;

public interface d_2 {
    void onSuccess(Object result);
}
