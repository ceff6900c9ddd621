// B4A runtime replacement: what the runtime needs of a generated activity.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
