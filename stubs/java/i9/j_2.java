// Stand-in for the event-upload SDK's scheduler (obfuscated name; its internals can't be reached in the served one):
// the step it runs inside its store's critical section.
package i9;

public class j_2 {
    public interface Step {
        void b();
    }

    public Step i = () -> { };
}
