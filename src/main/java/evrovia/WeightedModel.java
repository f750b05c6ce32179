/*
 * Scores a class as a weighted sum of its trees' outputs. One weight per tree position is shared
 * by all classes, and readModel loads the weights after the base forest when the header flags are
 * nonzero.
 */
package evrovia;

import java.io.IOException;

public final class WeightedModel extends ForestModel {
    public float[] weights;

    @Override
    public final float predictClass(FeatureContext featureContext, int classIndex) {
        Node[] nodes = this.treesByClass[classIndex];
        float f = 0.0F;

        for (int j = 0, count = nodes.length; j < count; ++j) {
            float s = this.weights[j];
            // Example: outputs 0.5 and -1 with weights 2 and 0.5 give 1.0 - 0.5 = 0.5.
            f += ((DecisionTree) nodes[j]).evaluate(featureContext) * s;
        }

        return f;
    }

    @Override
    public final void readModel(ModelInputSource modelInputSource, com.facebook.soloader.k_2 reader, boolean strict) throws IOException {
        super.readModel(modelInputSource, reader, strict);
        if (this.header.flags != 0) {
            this.weights = reader.c((int) reader.readLong());
        }

    }
}
