/*
 * Lists the states of an event notice, each tied to a fixed int code (PAUSE 1, OPEN 2, CLOSE 3)
 * that getTypeByValue maps back to its constant.
 */
package jp.ne.torletor.roller.db.type;

/**
 * イベント告知の状態
 */
public enum EventState {
    /**
     * 一時停止
     */
    PAUSE(1),

    /**
     * イベント開始
     */
    OPEN(2),

    /**
     * イベント終了
     */
    CLOSE(3);

    private int state;

    private EventState(int state) {
        this.state = state;
    }

    public static EventState getTypeByValue(Integer eventState) {
        for (EventState state : EventState.values()) {
            // eventState is unboxed for ==, so a null argument throws NullPointerException; an
            // unknown code such as 4 reaches the exception below.
            if (state.getValue() == eventState) {
                return state;
            }
        }
        throw new IllegalArgumentException("undefined : " + eventState);
    }

    /**
     * 状態の値を返す
     */
    public int getValue() {
        return this.state;
    }
}
