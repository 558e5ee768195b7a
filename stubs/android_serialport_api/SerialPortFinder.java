package android_serialport_api;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-serialport-api's finder: the device files of the drivers that /proc/tty/drivers
 * lists as serial.
 */
public class SerialPortFinder {

	public String[] getAllDevicesPath() {
		List<String> paths = new ArrayList<String>();
		try (BufferedReader drivers = new BufferedReader(new FileReader("/proc/tty/drivers"))) {
			String line;
			while ((line = drivers.readLine()) != null) {
				String[] fields = line.trim().split(" +");
				if (fields.length >= 5 && fields[fields.length - 1].equals("serial")) {
					File[] devices = new File(fields[1]).getParentFile().listFiles();
					for (File device : devices == null ? new File[0] : devices) {
						if (device.getPath().startsWith(fields[1])) {
							paths.add(device.getPath());
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return paths.toArray(new String[0]);
	}
}
