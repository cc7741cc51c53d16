/*
 * Creates a Logger with prefix "logs/" and sends it one message per level.
 */
import com.frank.Logger;

public class Example {
    public static void main(String[] args) {
        Logger logger = new Logger("logs/");
        logger.Info("started");
        logger.Warn("disk almost full");
        logger.Err("could not connect");
    }
}
