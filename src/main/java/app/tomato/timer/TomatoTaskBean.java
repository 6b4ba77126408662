/*
 * Serializable record of one tomato task's timing, display text and target, built through Lombok's
 * builder; the phase is kept as an int and read back as a PhaseType.
 */
package app.tomato.timer;

import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TomatoTaskBean implements Serializable {
    private long severTaskStartTime;
    private long localTaskStartTime;
    private long fullTime;
    private long allPauseTime;
    private long countDownDuration;
    private int restDuration;
    private boolean tomatoActivityIsFront;
    private int state;
    private String info;
    private String operateButtonText;
    private TargetListEntity.ItemTarget target;
    private boolean autoBeginAfterRestFinish;

    /**
     * Returns the PhaseType whose ordinal equals the stored int; any value outside the enum's
     * range, such as -1, falls back to READY.
     */
    public PhaseType getState() {

        for (PhaseType value : PhaseType.values()) {

            if(state == value.ordinal()){
                return value;
            }
        }

        return PhaseType.READY;
    }
}
