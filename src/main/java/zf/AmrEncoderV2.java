package zf;

/** The app's AMR encoder that {@link AmrEncoderFactory#createEncoder()} hands out. */
public class AmrEncoderV2 extends AmrEncoderFactory.AmrEncoderBase {
}
