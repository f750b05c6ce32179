package androidx.databinding;

/**
 * A small helper object that the shrinker merged from several libraries into this one class and
 * this name; kind tells which of them an instance stands for (10 and 11: the foreground tracking
 * locks). Its users call no member of it.
 */
public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
