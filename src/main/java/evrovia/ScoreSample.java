/*
 * An immutable pair of a score value and the time it was sampled.
 */
package evrovia;

/**
 * 评分采样数据
 */
public final class ScoreSample {
    public final double score;
    public final long sampleTime;

    public ScoreSample(double score, long sampleTime) {
        this.score = score;
        this.sampleTime = sampleTime;
    }
}
