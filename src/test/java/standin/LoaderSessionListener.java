package standin;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Has JUnit load the tests through the stand-in loader, so they see the classes the mixins changed. */
public class LoaderSessionListener implements LauncherSessionListener {

	@Override
	public void launcherSessionOpened(LauncherSession session) {
		Thread.currentThread().setContextClassLoader(Loader.INSTANCE);
	}
}
