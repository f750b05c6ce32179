/*
 * Loads a tree-ensemble classifier from a binary model stream and scores a feature context by
 * summing, for each class, the outputs of the trees assigned to that class. readModel must run
 * before predict. It reads the model header, then every tree's header, nodes and leaves, then a
 * per-tree class label array, and uses those labels to group the trees into treesByClass.
 */
package evrovia;

import com.facebook.soloader.k_2;

import java.io.IOException;
import java.io.Serializable;

public class ForestModel extends BaseModel {
    public ModelHeader header;
    public Node[] trees;
    public Node[][] treesByClass;

    public static final class ModelHeader implements Serializable {
        public final int treeCount;
        public final long dataSize;
        public final int maxDepth;

        /**
         * Fields are read in stream order; values read but not kept still advance the reader, so
         * the read order must match the file layout.
         */
        public ModelHeader(k_2 reader) throws IOException {
            treeCount = reader.readInt();
            reader.readInt();
            reader.readInt();
            reader.readInt();
            dataSize = reader.readLong();
            reader.readInt();
            maxDepth = reader.readInt();
            reader.d(31);
            reader.readInt();
        }
    }

    public float predictClass(FeatureContext context, int classIndex) {
        Node[] classTrees = treesByClass[classIndex];
        float sum = 0.0f;
        for (Node node : classTrees) {
            // Every tree built by readModel is a DecisionTree, which makes this cast hold; a class
            // with no trees scores 0.
            sum += ((DecisionTree) node).evaluate(context);
        }
        return sum;
    }

    @Override
    public final float[] predict(FeatureContext context) {
        float[] predictions = new float[numClasses];
        for (int i = 0; i < numClasses; i++) {
            predictions[i] = predictClass(context, i);
        }
        return predictions;
    }

    @Override
    public void readModel(ModelInputSource inputSource, k_2 reader, boolean hasQuantization) throws IOException {
        header = new ModelHeader(reader);
        trees = new Node[header.treeCount];
        for (int i = 0; i < header.treeCount; i++) {
            Node[] nodes = trees;
            DecisionTree tree = new DecisionTree();
            tree.header = new DecisionTree.TreeHeader(reader);
            // Each tree stores nodeCount node records followed by nodeCount leaf values, both in
            // file order.
            tree.nodes = new DecisionTree.TreeNodeInfo[tree.header.nodeCount];
            for (int j = 0; j < tree.header.nodeCount; j++) {
                tree.nodes[j] = new DecisionTree.TreeNodeInfo(reader);
            }
            tree.leaves = new DecisionTree.LeafValue[tree.header.nodeCount];
            for (int j = 0; j < tree.header.nodeCount; j++) {
                tree.leaves[j] = new DecisionTree.LeafValue(reader);
            }
            nodes[i] = tree;
        }
        int[] treeLabels;
        if (header.treeCount > 0) {
            treeLabels = reader.d(header.treeCount);
        } else {
            treeLabels = new int[0];
        }
        // Quantization data is skipped as two blocks of numClasses * dataSize * (maxDepth + 1) * 4
        // bytes each; 2 classes, dataSize 10 and maxDepth 3 give 320 bytes twice.
        if (header.dataSize != 0 && hasQuantization) {
            reader.skip(numClasses * header.dataSize * (header.maxDepth + 1) * 4);
            reader.skip(numClasses * header.dataSize * (header.maxDepth + 1) * 4);
        }
        // Each class takes two passes, first counting and then filling, which keeps trees in file
        // order; labels [0, 1, 0] with two classes give class 0 trees 0 and 2 and class 1 tree 1,
        // and a label outside the class range joins no class.
        treesByClass = new Node[numClasses][];
        for (int i = 0; i < numClasses; i++) {
            int classTreeCount = 0;
            for (int label : treeLabels) {
                if (label == i) {
                    classTreeCount++;
                }
            }
            treesByClass[i] = new Node[classTreeCount];
            int idx = 0;
            for (int j = 0; j < treeLabels.length; j++) {
                if (treeLabels[j] == i) {
                    treesByClass[i][idx++] = trees[j];
                }
            }
        }
    }
}
