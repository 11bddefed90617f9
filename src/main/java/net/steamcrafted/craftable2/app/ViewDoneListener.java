/*
 * Counts calls to Done and runs CallBack when the count first equals expectedCount; subclasses
 * override the empty CallBack.
 */
package net.steamcrafted.craftable2.app;

public class ViewDoneListener {

    private int doneCount = 0;
    private int expectedCount = 0;

    public ViewDoneListener() {}

    public ViewDoneListener(int expectedCount) {
        this.expectedCount = expectedCount;
    }

    public void Done() {
        doneCount++;
        if(doneCount == expectedCount)
            CallBack();
    }

    public void CallBack(){}
}
