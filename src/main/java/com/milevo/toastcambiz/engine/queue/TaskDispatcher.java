/*
 * Turns each request call into a typed task parameter object tagged with a task number and puts it
 * on one shared unbounded queue. Callers reach the object through getInstance, whose first call
 * builds the queue, one handler and a fixed pool of daemon threads. It then submits one TaskWorker
 * per thread, each given that queue and handler. Each request method builds one param, directly or
 * through an overload, and hands it to enqueue, so it returns without waiting for the work.
 * Argument-to-field placement differs from method to method, so which field holds which argument
 * must be read per method.
 */
package com.milevo.toastcambiz.engine.queue;

import com.milevo.toastcambiz.data.CameraGroupData;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.queue.TaskWorker;
import com.milevo.toastcambiz.task.params.CameraGroupParam;
import com.milevo.toastcambiz.task.params.CameraListTaskParam;
import com.milevo.toastcambiz.task.params.CameraTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.Noti5TaskParam;
import com.milevo.toastcambiz.task.params.PosTaskParam;
import com.milevo.toastcambiz.task.params.SetScheduleTaskParam;
import com.milevo.toastcambiz.task.params.ShopListTaskParam;
import com.milevo.toastcambiz.task.params.ShopTaskParam;
import com.milevo.toastcambiz.task.params.ShopUserTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcambiz.task.params.TimelineTaskParam;
import com.milevo.toastcamcore.util.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Singleton that puts task params on a queue served by a pool of daemon worker threads.
 */
public class TaskDispatcher
{
    /**
     * Set by the first getInstance call. volatile makes the written reference visible to other
     * threads, and enqueue reads the queue through it rather than through this.
     */
    private static volatile TaskDispatcher instance;
    /**
     * Unbounded LinkedBlockingQueue shared with every TaskWorker. Its capacity is
     * Integer.MAX_VALUE, so put does not wait for space.
     */
    private BlockingQueue<TaskParam> taskQueue = null;
    private ExecutorService workerPool = null;
    /**
     * Handler from the dispatch package with the same simple name as this class, so it is written
     * fully qualified. One instance is given to all workers.
     */
    private com.milevo.toastcambiz.dispatch.TaskDispatcher taskHandler = null;
    /**
     * Overwritten in initPool. The initial 1 only holds until then.
     */
    private int poolSize = 1;

	/**
	 * Package-private, so code outside the package gets the object only through getInstance.
	 * Building one starts the worker threads at once.
	 */
	TaskDispatcher() {
		initPool();
	}

	
	/**
	 * Must finish before any enqueue, because it creates the queue the request methods write to
	 * and the workers that read it.
	 */
	private void initPool() {
		// Leaves one processor free but never drops below one worker: 8 processors give 7 workers,
		// 2 give 1, and 1 gives max(1, 0) = 1.
		this.poolSize = Math.max(1, Runtime.getRuntime().availableProcessors() - 1);
		this.taskQueue = new LinkedBlockingQueue<TaskParam>();
		this.taskHandler = new com.milevo.toastcambiz.dispatch.TaskDispatcher();
        // Fixed pool sized to poolSize, so with poolSize workers submitted below, each can have
        // its own thread.
        this.workerPool = Executors.newFixedThreadPool(
                this.poolSize,
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                    	// Takes the thread the default factory builds, keeping its naming and
                    	// priority, and changes only the daemon flag.
                    	final Thread t = Executors.defaultThreadFactory().newThread(r);
                        // Daemon threads do not keep the JVM alive, so the workers do not hold up
                        // exit, and tasks still queued at exit may never run.
                        t.setDaemon(true);
                        return t;
                    }
                });
        // Submits exactly one TaskWorker per pool thread. Every worker gets the same queue and the
        // same dispatch.TaskDispatcher, so handler state is shared by all of them.
        for (int i = 0; i < this.poolSize; i++) {
            // i is passed as the worker's index, running from 0 to poolSize - 1.
            this.workerPool.submit(new TaskWorker(i, this.taskQueue, this.taskHandler));
        }
    }
	
    /**
     * Synchronized, so two threads making the first call together still build one instance and one
     * pool. Later calls return the same object.
     */
    public static synchronized TaskDispatcher getInstance() {
        if(instance == null) {
            instance = new TaskDispatcher();
        }
        return instance;
    }
    
	/**
	 * Private funnel used by every request method to put its param on the queue the workers share.
	 */
	private void enqueue(TaskParam task) {
		try {
			// On this unbounded queue put returns at once. It can only wait or throw if the
			// calling thread is interrupted.
			instance.taskQueue.put(task);
        } catch (InterruptedException e) {
        	// When interrupted, the task is dropped and not retried. The caller gets no signal
        	// apart from the restored interrupt flag.
        	e.printStackTrace();
            // Restores the interrupt status that was cleared when InterruptedException was thrown,
            // so code higher on the caller's thread can still see it.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
        	// Any other exception is printed and swallowed, so request methods never throw from
        	// the enqueue step.
        	e.printStackTrace();
		}
	}
    
	
	/**
	 * The two-argument overload calls this with name set to "".
	 */
	public void requestCvrToken(final String cameraId, final String name, final int type) {
		// Uses CameraTaskParam 23, while requestCameraInfo uses 20. name goes to valString and type
		// goes through setType.
		CameraTaskParam task = new CameraTaskParam(23);
		task.setId(cameraId);
		task.valString = name;
		task.setType(type);
		enqueue(task);
	}

	
	/**
	 * Sales requests 551, 552 and 553 share one layout, with shopId in valStr1 and day in valStr2.
	 * Only the task number differs.
	 */
	public void requestPosMonthlySales(final String shopId, final String day) {
		NormalTaskParam task = new NormalTaskParam(553);
		task.valStr1 = shopId;
		task.valStr2 = day;
		enqueue(task);
	}
	
	/**
	 * Same field layout as requestCreateGeoFence2, which also sends its int as text in valString,
	 * but with task 303.
	 */
	public void requestSetGeoFence2(final String shopId, final String position, final int distance) {
		NormalTaskParam task = new NormalTaskParam(303);
		task.valStr1 = shopId;
		task.valStr2 = position;
		// distance is sent as decimal text, so 7 becomes "7", and negative values keep their sign, so
		// -1 becomes "-1".
		task.valString = String.valueOf(distance);
		enqueue(task);
	}	

	/**
	 * Camera param 21 carries only a type and an id, unlike 20 and 23, which also fill valString.
	 */
	public void requestCameraConfig(final int contentType, final String cameraId) {
		CameraTaskParam task = new CameraTaskParam(21);
		task.setType(contentType);
		task.setId(cameraId);
		enqueue(task);
	}

	/**
	 * Only shopId is set, in valStr1.
	 */
	public void requestPosSalesSummary550(final String shopId) {
		NormalTaskParam task = new NormalTaskParam(550);
		task.valStr1 = shopId;
		enqueue(task);
	}

	/**
	 * @param index
	 *            0 for "date", 1 for "cameraId"; other values leave the value unset
	 */
	public void requestAllCameraClips(final int index) {
		TaskParam task = new NormalTaskParam(28);

		switch (index) {
		case 0:
			task.valString = "date";
			break;
		case 1:
			task.valString = "cameraId";
			break;
		}
		
		// Reached for every index, so a value other than 0 or 1 still queues task 28.
		enqueue(task);
	}
	
	/**
	 * Weekly variant, task 552. See requestPosMonthlySales for the layout.
	 */
	public void requestPosWeeklySales(final String shopId, final String day) {
		NormalTaskParam task = new NormalTaskParam(552);
		task.valStr1 = shopId;
		task.valStr2 = day;
		enqueue(task);
	}

	/**
	 * Uses the valString series rather than the valStr series, with shopId first and didId second.
	 */
	public void requestDidInfo(final String shopId, final String didId) {
		TaskParam task = new NormalTaskParam(815);
		task.valString = shopId;
		task.valString2 = didId;
		enqueue(task);
	}

	/**
	 * The three strings fill valString, valString2 and valString3 in argument order.
	 */
	public void requestSensorEventList3(final String shopId, final String sensorId, final String date) {
		TaskParam task = new NormalTaskParam(2011);
		task.valString = shopId;
		task.valString2 = sensorId;
		task.valString3 = date;
		enqueue(task);
	}
	
	public void requestDoorLockManager() {
		TaskParam task = new NormalTaskParam(802);
		enqueue(task);
	}
	
	/**
	 * Only sensorId is set, in valString. The shop-scoped 2011 also carries shopId and a date.
	 */
	public void requestSensorEventList4(final String sensorId) {
		TaskParam task = new NormalTaskParam(2012);
		task.valString = sensorId;
		enqueue(task);
	}

	/**
	 * resum is the only boolean and goes to bool1, next to the id in valStr1.
	 */
	public void requestDoorLockUserPassword(final String doorLockId, final boolean resum) {
		NormalTaskParam task = new NormalTaskParam(706);
		task.valStr1 = doorLockId;
		task.bool1 = resum;
		enqueue(task);
	}
	
	/**
	 * Share requests 191, 192, 194 and 196 all carry their first string in valString.
	 */
	public void requestShareShopReceivers(final String shopId) {
		TaskParam task = new NormalTaskParam(192);
		task.valString = shopId;
		enqueue(task);
	}
	
	/**
	 * The JSON text is queued as given and not parsed here. requestApplyDvrInstall does the same
	 * with task 788.
	 */
	public void requestDvrInstallStatus(final String json) {
		TaskParam task = new NormalTaskParam(789);
		task.valString = json;
		enqueue(task);
	}
	
	public void requestTimeZoneList2() {
		// A request that carries only its task number and no values. The same holds for the other
		// methods without parameters, such as requestDoorLockManager.
		TaskParam task = new NormalTaskParam(66);
		enqueue(task);
	}

	/**
	 * One of the parameterless manager requests, along with requestPosManager (785) and
	 * requestAllSensors (786).
	 */
	public void requestAccessManager() {
		TaskParam task = new NormalTaskParam(787);
		enqueue(task);
	}
	
	/**
	 * Every staff time table call in this class, 2221 through 2226, puts shopId in valString.
	 */
	public void requestShopStaffTimeTable(final String shopId, final String staffId) {
		TaskParam task = new NormalTaskParam(2222);
		task.valString = shopId;
		task.valString2 = staffId;
		enqueue(task);
	}

	/**
	 * Monthly and weekly access history share one layout: shopId, then userId, then the period in
	 * valStr3. Only the task number, 509 or 508, differs.
	 */
	public void requestAccessMonthlyHistory(final String shopId, final String userId, final String month) {
		NormalTaskParam task = new NormalTaskParam(509);
		task.valStr1 = shopId;
		task.valStr2 = userId;
		task.valStr3 = month;
		enqueue(task);
	}
	
	public void requestUserInfo() {
		TaskParam task = new NormalTaskParam(13);
		enqueue(task);
	}
	
	public void requestAccessWeeklyHistory(final String shopId, final String userId, final String week) {
		NormalTaskParam task = new NormalTaskParam(508);
		task.valStr1 = shopId;
		task.valStr2 = userId;
		task.valStr3 = week;
		enqueue(task);
	}

	public void requestAccessHistory(final String shopId, final String date) {
		NormalTaskParam task = new NormalTaskParam(515);
		// Stored in reverse of the argument order, date in valStr1 and shopId in valStr2. Keep
		// this pairing when reordering.
		task.valStr1 = date;
		task.valStr2 = shopId;
		enqueue(task);
	}
	
	/**
	 * Carries the whole CameraGroupData object as given. No field of it is read here.
	 */
	public void updateCameraGroup(CameraGroupData mCameraGroupData) {
		CameraGroupParam task = new CameraGroupParam(166);
		task.mCameraGroupData = mCameraGroupData;
		enqueue(task);
	}
	
	/**
	 * page is an int and lands in next, while pageSize stays a String. Null strings are queued as
	 * null, since nothing here checks them.
	 */
	public void requestShopPosts(final String date, final int page, final String pageSize, final String posId, final String eventType, final String shopId, final String sort, final boolean isOldest, final String source) {
		ShopTaskParam task = new ShopTaskParam(608);
		task.shopId = shopId;
		task.date = date;
		task.next = page;
		task.pageSize = pageSize;
		task.posId = posId;
		task.eventTps = eventType;
		task.valString = sort;
		// isOldest true sends "desc" and false sends "asc". page goes into next. The handler gets
		// these fields as set, so moving an argument to another field changes what it receives.
		task.valString2 = isOldest ? "desc" : "asc";
		task.valString3 = source;
		enqueue(task);
	}
	
	/**
	 * updateShop, registerShop and deleteShop differ only in task number (153, 152, 154). Each
	 * carries just the ShopData.
	 */
	public void updateShop(ShopData shopData) {
		ShopTaskParam task = new ShopTaskParam(153);
		task.mShop = shopData;
		enqueue(task);
	}

	/**
	 * Layout matches requestShopPosts without paging and date. valString3 is always the literal
	 * "last", and lastEvents true sends "desc".
	 */
	public void requestShopEvents(final String shopId, final String posId, final String eventType, final String sort, final boolean lastEvents) {
		ShopTaskParam task = new ShopTaskParam(612);
		task.shopId = shopId;
		task.posId = posId;
		task.eventTps = eventType;
		task.valString = sort;
		task.valString2 = lastEvents ? "desc" : "asc";
		task.valString3 = "last";
		enqueue(task);
	}

	public void requestCreateAlarmZone2(final String cameraId, final String zoneName) {
		NormalTaskParam task = new NormalTaskParam(93);
		// cameraId goes to valString, not valStr1, and zoneName goes to valStr2.
		task.valString = cameraId;
		task.valStr2 = zoneName;
		enqueue(task);
	}	

	/**
	 * Reads geofence data for one shop. Tasks 302 and 303 add a position and a number while using
	 * the same valStr1 and valStr2.
	 */
	public void requestGeoFence2(final String shopId) {
		NormalTaskParam task = new NormalTaskParam(301);
		task.valStr1 = shopId;
		enqueue(task);
	}

	public void requestSensorEventDetail(final String shopId, final String eventId, final String eventType) {
		NormalTaskParam task = new NormalTaskParam(308);
		// eventId goes to valString, while shopId and eventType go to valStr1 and valStr2.
		task.valString = eventId;
		task.valStr1 = shopId;
		task.valStr2 = eventType;
		enqueue(task);
	}

	public void requestAllShopStaff(final String shopId) {
		TaskParam task = new NormalTaskParam(2005);
		task.valString = shopId;
		enqueue(task);
	}	

	public void requestResendGeoAgreedPush(final String shopId, final String paycoId, final String uuid) {
		NormalTaskParam task = new NormalTaskParam(231);
		// paycoId goes to valString, while shopId and uuid go to valStr1 and valStr2.
		task.valString = paycoId;
		task.valStr1 = shopId;
		task.valStr2 = uuid;
		enqueue(task);
	}

	public void requestAllShopForString() {
		// Same as requestAllShopForString(true).
		requestAllShopForString(true);
	}

	public void requestPosEventTypeList306(final String posId, final String shopId) {
		NormalTaskParam task = new NormalTaskParam(306);
		// shopId goes to valStr1 and posId to valStr2, the reverse of the argument order.
		task.valStr1 = shopId;
		task.valStr2 = posId;
		enqueue(task);
	}

	/**
	 * result is stored in bool1 as given. The no-argument overload passes true.
	 */
	public void requestAllShopForString(boolean result) {
		TaskParam task = new NormalTaskParam(2001);
		task.bool1 = result;
		enqueue(task);
	}

	/**
	 * Like the 231 resend it takes shopId, paycoId and uuid, but here they fill valStr1 to valStr3
	 * in argument order.
	 */
	public void requestResendAccessPush(final String shopId, final String paycoId, final String uuid) {
		NormalTaskParam task = new NormalTaskParam(761);
		task.valStr1 = shopId;
		task.valStr2 = paycoId;
		task.valStr3 = uuid;
		enqueue(task);
	}

	/**
	 * Same as 761 without the uuid.
	 */
	public void requestResendAccessMessage(final String shopId, final String paycoId) {
		NormalTaskParam task = new NormalTaskParam(350);
		task.valStr1 = shopId;
		task.valStr2 = paycoId;
		enqueue(task);
	}
	
	/**
	 * The three strings fill valStr1 to valStr3 in argument order.
	 */
	public void requestInstallModeBySensor2(final String controllerId, final String controllerType, final String sensorType) {
		NormalTaskParam task = new NormalTaskParam(732);
		task.valStr1 = controllerId;
		task.valStr2 = controllerType;
		task.valStr3 = sensorType;
		enqueue(task);
	}

	/**
	 * requestToken is an int in valInt1. The other CVR password calls, 56, 57 and 58, keep their
	 * token in the same field.
	 */
	public void requestInvalidateCvrPassword(final String cameraId, final int requestToken) {
		NormalTaskParam task = new NormalTaskParam(59);
		task.valStr1 = cameraId;
		task.valInt1 = requestToken;
		enqueue(task);
	}

	public void requestExportAccessEmail(final String email, final String startDate, final String endDate) {
		NormalTaskParam task = new NormalTaskParam(205);
		// email goes to valString, startDate to valStr1 and endDate to valStr2.
		task.valString = email;
		task.valStr1 = startDate;
		task.valStr2 = endDate;
		enqueue(task);
	}

	/**
	 * Requests a camera list.
	 */
	public void requestCameraList() {
		// Carries only the task number. requestAllShopCameras differs only in using 156, and
		// requestLogout uses a NormalTaskParam instead.
		TaskParam task = new CameraListTaskParam(15);
		enqueue(task);
	}

	/**
	 * This String overload is the one that builds the task. The String[] overload joins its array
	 * and calls here.
	 */
	public void requestSetCameraAlarmZoneArea(final String cameraId, final String zoneIndex, final String zoneName, final String zonePos) {
		NormalTaskParam task = new NormalTaskParam(92);
		task.valString = cameraId;
		task.valStr1 = zoneName;
		task.valStr2 = zonePos;
		task.valStr3 = zoneIndex;
		// onoff is always true for this task, and zoneIndex is stored last in valStr3, not next to
		// cameraId.
		task.onoff = true;
		enqueue(task);
	}

	/**
	 * Requests a camera list.
	 */
	public void requestAllShopCameras() {
		TaskParam task = new CameraListTaskParam(156);
		enqueue(task);
	}
	
	/**
	 * Joins the values with commas and passes them on as the last argument of {@link #requestSetCameraAlarmZoneArea}.
	 */
	public void requestSetCameraAlarmZoneArea(final String cameraId, final String zoneIndex, final String zoneName, final String[] zonePos) {
		// Joins with a comma and no escaping. ["a","b","c"] becomes "a,b,c", an empty array gives
		// "", a null element is appended as "null", and a null array throws here. A comma inside a
		// zonePos cannot be told apart from a separator.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < zonePos.length; i++) {
			sb.append(i == 0 ? "" : ",").append(zonePos[i]);
		}

		// Calls the String overload, so the queued task is the same task 92 with the joined text
		// in valStr2.
		requestSetCameraAlarmZoneArea(cameraId, zoneIndex, zoneName, sb.toString());
	}
	
	public void requestPosBillInfo(final String shopId, final String posId, final String billId, final String billTime) {
		NormalTaskParam task = new NormalTaskParam(555);
		task.valStr1 = shopId;
		task.valStr2 = posId;
		task.valStr3 = billId;
		// billTime goes to valString. The first three arguments fill valStr1 through valStr3 in
		// order.
		task.valString = billTime;
		enqueue(task);
	}

	/**
	 * cameraId and password go to valStr1 and valStr2 and the token to valInt1.
	 * requestConfirmCvrPassword uses the same layout with task 58.
	 */
	public void requestSetCvrPassword(final String cameraId, final String password, final int requestToken) {
		NormalTaskParam task = new NormalTaskParam(57);
		task.valStr1 = cameraId;
		task.valStr2 = password;
		task.valInt1 = requestToken;
		enqueue(task);
	}
	
	public void requestPosManager() {
		TaskParam task = new NormalTaskParam(785);
		enqueue(task);
	}	
	
	/**
	 * Same layout as 57 and 58 plus the secure flag. The password is stored as given.
	 */
	public void requestSetCameraCvrOnOff(final String cameraId, final String password, final boolean secure, final int requestToken) {
		NormalTaskParam task = new NormalTaskParam(56);
		task.valStr1 = cameraId;
		task.valStr2 = password;
		// The boolean secure is stored in onoff, and requestToken is stored in valInt1.
		task.onoff = secure;
		task.valInt1 = requestToken;
		enqueue(task);
	}
	
	public void requestPosEventTypeList604(final String shopId, final String posId) {
		NormalTaskParam task = new NormalTaskParam(604);
		// posId goes to valStr1 and shopId to valStr2, the reverse of the argument order.
		task.valStr1 = posId;
		task.valStr2 = shopId;
		enqueue(task);
	}	

	/**
	 * DID calls 812, 815, 816 and 817 use the valString series with shopId first.
	 */
	public void requestInstallDid(final String shopId, final String serialNo, final String name) {
		TaskParam task = new NormalTaskParam(812);
		task.valString = shopId;
		task.valString2 = serialNo;
		task.valString3 = name;
		enqueue(task);
	}

	public void requestAllPos2(final String shopId, final boolean installed) {
		TaskParam task = new ShopTaskParam(601);
		// On a ShopTaskParam, shopId is carried in valString rather than in the shopId field, with
		// installed in bool1.
		task.valString = shopId;
		task.bool1 = installed;
		enqueue(task);
	}

	/**
	 * didId and then name follow shopId.
	 */
	public void requestSetDidName(final String shopId, final String didId, final String name) {
		TaskParam task = new NormalTaskParam(817);
		task.valString = shopId;
		task.valString2 = didId;
		task.valString3 = name;
		enqueue(task);
	}	

	/**
	 * PosTaskParam 603 shifts the ShopTaskParam 608 layout by one field: sort goes to valString2
	 * and the direction to valString3, rather than valString and valString2.
	 */
	public void requestPosTimeline(final String shopId, final String groupIds, final String posId, final String nextKey, final String sort, final boolean option) {
		PosTaskParam task = new PosTaskParam(603);
		task.shopId = shopId;
		task.posId = posId;
		task.eventTps = nextKey;
		task.valString = groupIds;
		task.valString2 = sort;
		// option true sends "desc" and false sends "asc". groupIds goes to valString and nextKey to
		// eventTps.
		task.valString3 = option ? "desc" : "asc";
		enqueue(task);
	}	

	public void requestSetSensorsState2(final String shopId, final String sensorId, final boolean status) {
		NormalTaskParam task = new NormalTaskParam(806);
		// sensorId goes to valString and shopId to valString2, the reverse of the argument order.
		task.valString = sensorId;
		task.valString2 = shopId;
		task.onoff = status;
		enqueue(task);
	}

	/**
	 * groupName and addCameraIds are stored as given. addCameraIds is a single String, so the list
	 * format is up to the caller.
	 */
	public void addCamerasToGroup(CameraGroupData mCameraGroupData, String groupName, String addCameraIds) {
		CameraGroupParam task = new CameraGroupParam(162);
		task.mCameraGroupData = mCameraGroupData;
		task.groupName = groupName;
		task.addCameraIds = addCameraIds;
		enqueue(task);
	}

	/**
	 * camera must be non-null. getIpcamId is called before anything is queued, so a null camera
	 * throws here and nothing is enqueued.
	 */
	public void requestTimeline(final String shopId, final ContentData camera, final int page, final long dayFrom, final long dayTo, final String timelapse, final String eventNo) {
		TimelineTaskParam task = new TimelineTaskParam(602);
		task.valString = shopId;
		// The shopId argument went to valString, while the shopId field takes the camera's own
		// shop id, so the two values can differ.
		task.camId = camera.getIpcamId();
		task.shopId = camera.getShopId();

		// The int page is stored in scale. dayFrom and dayTo are copied without checking that from
		// comes before to.
		task.scale = page;
		task.start_t = dayFrom;
		task.end_t = dayTo;
		task.valString2 = timelapse;
		task.valString3 = eventNo;
		task.setCamera(camera);
		// Logs the timelapse value and the param's toString at error level on every call, before
		// queueing.
		Logger.error(timelapse + " / " + task.toString());
		
		enqueue(task);
	}

	public void requestApplyDvrInstall(final String json) {
		TaskParam task = new NormalTaskParam(788);
		task.valString = json;
		enqueue(task);
	}

	/**
	 * The four strings fill valString to valString4 in argument order, with isNew in bool1.
	 */
	public void requestSetPosName2(final String shopId, final String posId, final String cameraId, final String name, final boolean isNew) {
		TaskParam task = new NormalTaskParam(611);
		task.valString = shopId;
		task.valString2 = posId;
		task.valString3 = cameraId;
		task.valString4 = name;
		task.bool1 = isNew;
		enqueue(task);
	}

	/**
	 * Requests the 24 hours before or after the given time.
	 */
	public void requestTimelineAround(final String shopId, final ContentData camera, final long time, final String flag, final String quality, final boolean isMinute) {
		// Unlike requestTimeline, this does not set the shopId field from the camera; shopId goes
		// only to valString. camera must be non-null.
		TimelineTaskParam task = new TimelineTaskParam(606);
		task.valString = shopId;
		task.camId = camera.getIpcamId();
		// scale is fixed at 24, the width in hours of the window built below.
		task.scale = 24;
		task.centerTime = time;
		// 24 hours is 86,400,000 ms. For time = 100,000,000, isMinute true gives 13,600,000 to
		// 100,000,000, and false gives 100,000,000 to 186,400,000. centerTime keeps time either
		// way.
		if(isMinute) {
			task.start_t = time - TimeUnit.HOURS.toMillis(24L);
			task.end_t = time;
		} else {
			task.start_t = time;
			task.end_t = time + TimeUnit.HOURS.toMillis(24L);
		}
		
		task.valString2 = flag;
		task.valString3 = quality;
		// Besides choosing the window, isMinute is also stored in bool1.
		task.bool1 = isMinute;
		task.setCamera(camera);
		
		enqueue(task);
	}

	public void requestSetAccessEnterTime(final String sessionId, final String times) {
		NormalTaskParam task = new NormalTaskParam(511);
		task.valStr1 = sessionId;
		task.valStr2 = times;
		enqueue(task);
	}
	
	public void requestDidPreInstallList() {
		TaskParam task = new NormalTaskParam(811);
		enqueue(task);
    }

	/**
	 * Serial-number installs 790 and 791 carry only the serial, in valString.
	 */
	public void requestSetGatewayCamera(final String serialNo) {
		TaskParam task = new NormalTaskParam(790);
		task.valString = serialNo;
		enqueue(task);
	}

	/**
	 * The four flags go to onoff through onoff4 in argument order, so option2 lands in onoff and
	 * option5 in onoff4.
	 */
	public void requestCreateShareShop(final String shopId, final String receiverId, final String receiverName, final boolean option2, final boolean option3, final boolean option4, final boolean option5) {
		NormalTaskParam task = new NormalTaskParam(191);
		task.valString = shopId;
		task.valStr1 = receiverId;
		task.valStr2 = receiverName;
		task.onoff = option2;
		task.onoff2 = option3;
		task.onoff3 = option4;
		task.onoff4 = option5;
		enqueue(task);
	}

	public void requestAllSensors() {
		TaskParam task = new NormalTaskParam(786);
		enqueue(task);
	}

	public void requestSetGeoAgreed(final boolean isAgreed) {
		NormalTaskParam task = new NormalTaskParam(230);
		task.onoff = isAgreed;
		enqueue(task);
	}

	public void registerShop(ShopData mShopData) {
		ShopTaskParam task = new ShopTaskParam(152);
		task.mShop = mShopData;
		enqueue(task);
	}

	
	/**
	 * shopId and sensorId go to valStr1 and valStr2. Task 739 uses the same two fields for
	 * sensorId and cameraId.
	 */
	public void requestSensorInfo(final String shopId, final String sensorId) {
		NormalTaskParam task = new NormalTaskParam(738);
		task.valStr1 = shopId;
		task.valStr2 = sensorId;
		enqueue(task);
	}

	/**
	 * index is sent as text, so 0 becomes "0".
	 */
	public void requestCreateGeoFence2(final String shopId, final String position, final int index) {
		NormalTaskParam task = new NormalTaskParam(302);
		task.valStr1 = shopId;
		task.valStr2 = position;
		task.valString = String.valueOf(index);
		enqueue(task);
	}	
	
	/**
	 * Uses the named fields of ShopUserTaskParam. requestRemoveAccessStaff sets userId where this
	 * sets nickName.
	 */
	public void requestAddAccessStaff(final String shopId, final String nickName, final String paycoId) {
		ShopUserTaskParam task = new ShopUserTaskParam(502);
		task.shopId = shopId;
		task.nickName = nickName;
		task.paycoId = paycoId;
		enqueue(task);
	}

	public void requestControlInstallSensor(final String mode, final String shopId, final String controllerId, final String controllerType) {
		NormalTaskParam task = new NormalTaskParam(735);
		// Mixes fields: shopId goes to valStr1, while controllerId and controllerType go to valString2 and
		// valString3.
		task.valString = mode;
		task.valStr1 = shopId;
		task.valString2 = controllerId;
		task.valString3 = controllerType;
		enqueue(task);
	}

	public void requestInstallDomeAndBulletCamera2(final String serialNo) {
		TaskParam task = new NormalTaskParam(791);
		task.valString = serialNo;
		enqueue(task);
	}
	
	public void requestConfirmCvrPassword(final String cameraId, final String password, final int requestToken) {
		NormalTaskParam task = new NormalTaskParam(58);
		task.valStr1 = cameraId;
		task.valStr2 = password;
		task.valInt1 = requestToken;
		enqueue(task);
	}

	/**
	 * Delegates with isDefault true, which queues task 195 with shopId in valString.
	 */
	public void requestShopListDefault(final String shopId) {
		requestShopListTask(shopId, true);
	}

	/**
	 * Field order differs from argument order: shopId, the second argument, goes to valString, and
	 * event, the first, goes to valString2.
	 */
	public void requestSetSensorsOnOff(final String event, final String shopId, final boolean isUnChecked) {
		NormalTaskParam task = new NormalTaskParam(807);
		task.valString = shopId;
		task.valString2 = event;
		task.onoff = isUnChecked;
		enqueue(task);
	}	

	/**
	 * Only groupId is set. Unlike update (166), no CameraGroupData is attached.
	 */
	public void deleteCameraGroup(String groupId) {
		CameraGroupParam task = new CameraGroupParam(165);
		task.groupId = groupId;
		enqueue(task);
	}

	/**
	 * Requests a shop list.
	 */
	public void requestShopListTask(final String shopId, final boolean isDefault) {
		// shopId is carried in valString here. The other two shop-list requests carry theirs in
		// the shopId field instead.
		TaskParam task = new ShopListTaskParam(195);
		task.valString = shopId;
		// isDefault goes to flag, the same field that 519 and 520 use for their boolean.
		task.flag = isDefault;
		enqueue(task);
	}

	public void requestSetPowerAutoOnOff(final String cameraId, final boolean autoOff, final String startTime, final String stopTime, final String repeatDays) {
		SetScheduleTaskParam task = new SetScheduleTaskParam(61);
		task.camId = cameraId;
		// autoOff is stored directly in onoff, with no inversion.
		task.onoff = autoOff;
		task.stime = startTime;
		task.etime = stopTime;
		task.repDay = repeatDays;
		enqueue(task);
	}

	/**
	 * cameraId goes to valString and clipId to valStr1. Tasks 97 and 98 address clips by id in
	 * valStr1 alone.
	 */
	public void requestDeleteCameraClip(final String cameraId, final String clipId) {
		NormalTaskParam task = new NormalTaskParam(41);
		task.valString = cameraId;
		task.valStr1 = clipId;
		enqueue(task);
	}

	/**
	 * Delegates with true, which queues task 520.
	 */
	public void requestShopListAll(final String shopId) {
		requestShopList(shopId, true);
	}

	public void requestSetSensorCamera(final String sensorId, final String cameraId) {
		NormalTaskParam task = new NormalTaskParam(739);
		task.valStr1 = sensorId;
		task.valStr2 = cameraId;
		enqueue(task);
	}

	/**
	 * clipIds is a single String. No splitting or joining happens here.
	 */
	public void requestDeleteCameraClipsByIds(final String clipIds) {
		NormalTaskParam task = new NormalTaskParam(98);
		task.valStr1 = clipIds;
		enqueue(task);
	}

	/**
	 * Requests a shop list.
	 */
	public void requestShopList(final String shopId, final boolean success) {
		// Sets the shopId field, not valString as requestShopListTask does.
		ShopListTaskParam task = new ShopListTaskParam(520);
		task.shopId = shopId;
		task.flag = success;
		enqueue(task);
	}
	
	public void requestSetSensorName(final String sensorId, final String name) {
		NormalTaskParam task = new NormalTaskParam(736);
		task.valStr1 = sensorId;
		task.valStr2 = name;
		enqueue(task);
	}	
	
	public void requestRejectShareShop(final String shareId) {
		TaskParam task = new NormalTaskParam(196);
		task.valString = shareId;
		enqueue(task);
	}	
	
	/**
	 * Delegates with true, which queues task 519.
	 */
	public void requestShopListByShop(final String shopId) {
		requestShopListFiltered(shopId, true);
	}
	
	/**
	 * msg goes to valString, and the four booleans go to onoff through onoff4 in argument order,
	 * the same slots requestCreateShareShop uses.
	 */
	public void requestSetShareShopOption(final String msg, final boolean setScheduledShop, final boolean isOn, final boolean flag, final boolean isDelete) {
		NormalTaskParam task = new NormalTaskParam(193);
		task.valString = msg;
		task.onoff = setScheduledShop;
		task.onoff2 = isOn;
		task.onoff3 = flag;
		task.onoff4 = isDelete;
		enqueue(task);
	}	

	public void requestDeleteShareShop(final String shareId) {
		TaskParam task = new NormalTaskParam(194);
		task.valString = shareId;
		enqueue(task);
	}	

	/**
	 * Requests a shop list.
	 */
	public void requestShopListFiltered(final String shopId, final boolean success) {
		ShopListTaskParam task = new ShopListTaskParam(519);
		task.shopId = shopId;
		task.flag = success;
		enqueue(task);
	}

	/**
	 * cameraIds is a single String, queued as given.
	 */
	public void requestSetShopInOutCamera(final String shopId, final String cameraIds) {
		NormalTaskParam task = new NormalTaskParam(501);
		task.valStr1 = shopId;
		task.valStr2 = cameraIds;
		enqueue(task);
	}
	
	public void deleteShop(ShopData mShopData) {
		ShopTaskParam task = new ShopTaskParam(154);
		task.mShop = mShopData;
		enqueue(task);
	}

	/**
	 * Reuses the schedule param and puts the shop id in camId, as requestSetShopNotifyConfig does.
	 */
	public void requestAccessNotifyStatus(final String shopId) {
		SetScheduleTaskParam task = new SetScheduleTaskParam(512);
		task.camId = shopId;
		enqueue(task);
	}	

	public void requestSetShopNotifyConfig(final String shopId, final boolean alarmOn, final boolean alwaysOn, final String startTime, final String stopTime, final String repeatDays) {
		SetScheduleTaskParam task = new SetScheduleTaskParam(513);
		task.camId = shopId;
		// Holds the booleans alarmOn and alwaysOn as given, alongside the schedule strings.
		task.onoff = alarmOn;
		task.isalways = alwaysOn;
		task.stime = startTime;
		task.etime = stopTime;
		task.repDay = repeatDays;
		enqueue(task);
	}

	public void requestDeleteDid(final String shopId, final String didId) {
		TaskParam task = new NormalTaskParam(816);
		task.valString = shopId;
		task.valString2 = didId;
		enqueue(task);
	}

	public void requestAllAccessStaff(final String shopId) {
		NormalTaskParam task = new NormalTaskParam(506);
		task.valStr1 = shopId;
		enqueue(task);
	}	

	/**
	 * closeMinutes is an int in valInt1, and open24Hours goes to onoff.
	 */
	public void requestSetShopWorkTime(final String shopId, final int closeMinutes, final boolean open24Hours) {
		NormalTaskParam task = new NormalTaskParam(206);
		task.valStr1 = shopId;
		task.valInt1 = closeMinutes;
		task.onoff = open24Hours;
		enqueue(task);
	}	

	public void requestRemoveAccessStaff(final String shopId, final String paycoId, final String userId) {
		ShopUserTaskParam task = new ShopUserTaskParam(503);
		task.shopId = shopId;
		task.paycoId = paycoId;
		task.userId = userId;
		enqueue(task);
	}
	
	public void requestSensorEventListPage(final String shopId, final String date, final String from, final int type, final String end, final int page) {
		// The two ints go to valInt1 (type) and valInt2 (page). end goes to valString3,
		// not valStr3.
		NormalTaskParam task = new NormalTaskParam(2002);
		task.valString = shopId;
		task.valStr1 = date;
		task.valStr2 = from;
		task.valInt1 = type;
		task.valString3 = end;
		task.valInt2 = page;
		enqueue(task);
	}
	
	/**
	 * Copies each of the fourteen arguments into the Noti5TaskParam field with the matching name.
	 * startAt and stopAt stay longs.
	 */
	public void requestSetAllShopNotifyStatus(final String shopId, final boolean notifyAutoOn, final String notifySettingType, 
			final long startAt, final long stopAt, final String repeatOn, 
			final boolean secNotifyOn, final boolean inoutNotifyOn, final boolean aiFaceNotifyOn, 
			final boolean posNotifyOn, final boolean airNotifyOn, final String posNotifyType, 
			final boolean pushOn, final boolean plugNotifyOn) {
		Noti5TaskParam task = new Noti5TaskParam(771);
		task.shopId = shopId;
		task.notifyAutoOn = notifyAutoOn;
		task.notifySettingType = notifySettingType;
		task.startAt = startAt;
		task.stopAt = stopAt;
		task.repeatOn = repeatOn;
		task.secNotifyOn = secNotifyOn;
		task.inoutNotifyOn = inoutNotifyOn;
		task.aiFaceNotifyOn = aiFaceNotifyOn;
		task.posNotifyOn = posNotifyOn;
		task.airNotifyOn = airNotifyOn;
		task.posNotifyType = posNotifyType;
		task.pushOn = pushOn;
		task.plugNotifyOn = plugNotifyOn;
		enqueue(task);
	}

	/**
	 * week fills valString3, after shopId and staffId.
	 */
	public void requestDeleteStaffTimeTable2(final String shopId, final String staffId, final String week) {
		TaskParam task = new NormalTaskParam(2225);
		task.valString = shopId;
		task.valString2 = staffId;
		task.valString3 = week;
		enqueue(task);
	}
	
	public void requestSensorEventListForWidget(final String shopId, final String date, final String end, final int type, final String start, final int limit) {
		// type goes to valInt1 and limit to valInt2. start goes to valString3.
		NormalTaskParam task = new NormalTaskParam(2003);
		task.valString = shopId;
		task.valStr1 = date;
		task.valStr2 = end;
		task.valInt1 = type;
		task.valString3 = start;
		task.valInt2 = limit;
		enqueue(task);
	}

	/**
	 * Setter calls 773, 775 and 1775 share one layout, with shopId, queryId, type and notifyOn in
	 * valString to valString4. notifyOn is a String, not a boolean.
	 */
	public void requestSetAirNotifyConfig(final String shopId, final String queryId, final String type, final String notifyOn) {
		TaskParam task = new NormalTaskParam(775);
		task.valString = shopId;
		task.valString2 = queryId;
		task.valString3 = type;
		task.valString4 = notifyOn;
		enqueue(task);
	}

	/**
	 * Task 52. requestLogoutV2 is the same with task 521.
	 */
	public void requestLogout() {
		TaskParam task = new NormalTaskParam(52);
		enqueue(task);
	}


	/**
	 * Status reads 770, 772, 774, 776 and 1774 each put shopId in valStr1 and nothing else.
	 */
	public void requestShopNotifyStatus(final String shopId) {
		NormalTaskParam task = new NormalTaskParam(770);
		task.valStr1 = shopId;
		enqueue(task);
	}

	/**
	 * The last two arguments are stored under shorter names, lastMinHumidity in minHum and
	 * lastMaxHumidity in maxHum. The doubles are copied without a range check, so a minTemp above
	 * maxTemp is queued as is.
	 */
	public void sendSensorRangeNotify(final String sensorId, final boolean airNotifyOn, final String notifySettingType, final double minTemp, final double maxTemp, final double lastMinHumidity, final double lastMaxHumidity) {
		Noti5TaskParam task = new Noti5TaskParam(7750);
		task.sensorId = sensorId;
		task.airNotifyOn = airNotifyOn;
		task.notifySettingType = notifySettingType;
		task.minTemp = minTemp;
		task.maxTemp = maxTemp;
		task.minHum = lastMinHumidity;
		task.maxHum = lastMaxHumidity;
		enqueue(task);
	}
	
	public void requestLogoutV2() {
		TaskParam task = new NormalTaskParam(521);
		enqueue(task);
	}

	
	public void requestShopAirNotifyStatus(final String shopId) {
		NormalTaskParam task = new NormalTaskParam(774);
		task.valStr1 = shopId;
		enqueue(task);
	}	

	public void requestSetShopAlarmIconStatus(final String shopId, final String type) {
		TaskParam task = new NormalTaskParam(779);
		task.valString = shopId;
		task.valString2 = type;
		enqueue(task);
	}

	public void requestDeleteUser() {
		TaskParam task = new NormalTaskParam(53);
		enqueue(task);
	}

	
	/**
	 * Only sensorId is set on the Noti5 param. Task 7750 uses the same param type with the range
	 * values.
	 */
	public void requestSensorNotifyConfig(final String sensorId) {
		Noti5TaskParam task = new Noti5TaskParam(7740);
		task.sensorId = sensorId;
		enqueue(task);
	}
	
	public void requestSetPlugNotifyConfig(final String shopId, final String queryId, final String type, final String notifyOn) {
		TaskParam task = new NormalTaskParam(1775);
		task.valString = shopId;
		task.valString2 = queryId;
		task.valString3 = type;
		task.valString4 = notifyOn;
		enqueue(task);
	}

	public void requestAddress2(final String query, final int count, final String language) {
		NormalTaskParam task = new NormalTaskParam(2006);
		task.valString = query;
		// The int count goes to valInt1 and the string language to valStr1.
		task.valInt1 = count;
		task.valStr1 = language;
		enqueue(task);
	}

	public void requestShopIconNotifyStatus(final String shopId) {
		// Same as requestShopIconNotifyStatus with false, so it builds task 778 with bool1 false.
		requestShopIconNotifyStatus(shopId, false);
	}

	/**
	 * isOn is a String here and is stored as given in valString2.
	 */
	public void requestSetShopSalesNotifyStatus(final String shopId, final String isOn, final String type) {
		TaskParam task = new NormalTaskParam(777);
		task.valString = shopId;
		task.valString2 = isOn;
		task.valString3 = type;
		enqueue(task);
	}

	/**
	 * Copies the seven arguments to fields of the same name. valString to valString4 pass straight
	 * through from the caller.
	 */
	public void requestEventGroupList2(final String shopId, final String valString, final String valString2, final String valString3, final String valString4, final String posId, final String eventTps) {
		PosTaskParam task = new PosTaskParam(605);
		task.shopId = shopId;
		task.valString = valString;
		task.valString2 = valString2;
		task.valString3 = valString3;
		task.valString4 = valString4;
		task.posId = posId;
		task.eventTps = eventTps;
		enqueue(task);
	}

	public void requestShopIconNotifyStatus(final String shopId, final boolean checkPaycoIsAvailable) {
		NormalTaskParam task = new NormalTaskParam(778);
		task.valStr1 = shopId;
		task.bool1 = checkPaycoIsAvailable;
		enqueue(task);
	}
	

	public void requestSetSecurityNotifyConfig(final String shopId, final String queryId, final String type, final String notifyOn) {
		TaskParam task = new NormalTaskParam(773);
		task.valString = shopId;
		task.valString2 = queryId;
		task.valString3 = type;
		task.valString4 = notifyOn;
		enqueue(task);
	}

	public void requestAllDids() {
		TaskParam task = new NormalTaskParam(813);
		enqueue(task);
	}
		

	public void requestShopPlugNotifyStatus(final String shopId) {
		NormalTaskParam task = new NormalTaskParam(1774);
		task.valStr1 = shopId;
		enqueue(task);
	}

	/**
	 * Uses the shopId field of SetScheduleTaskParam, not camId as tasks 512 and 513 do.
	 */
	public void requestSetPosNotifyStatus(final String shopId, final boolean on, final boolean alwaysOn) {
		SetScheduleTaskParam task = new SetScheduleTaskParam(609);
		// on goes to bool1 and alwaysOn to bool2.
		task.shopId = shopId;
		task.bool1 = on;
		task.bool2 = alwaysOn;
		enqueue(task);
	}

	public void requestCameraInfo(final String cameraId, final int type) {
		// Same as requestCameraInfo with an empty text.
		requestCameraInfo(cameraId, "", type);
	}

	public void requestShopPosNotifyStatus(final String shopId) {
		NormalTaskParam task = new NormalTaskParam(776);
		task.valStr1 = shopId;
		enqueue(task);
	}

	/**
	 * on goes to bool1, the same field isAlarm uses in task 2226.
	 */
	public void requestSetShopTimeTableAlarm2(final String shopId, final boolean on) {
		TaskParam task = new NormalTaskParam(2221);
		task.valString = shopId;
		task.bool1 = on;
		enqueue(task);
	}

	/**
	 * Builds task 20. The two-argument overload calls this with "".
	 */
	public void requestCameraInfo(final String cameraId, final String text, final int type) {
		CameraTaskParam task = new CameraTaskParam(20);
		task.setId(cameraId);
		task.valString = text;
		task.setType(type);
		enqueue(task);
	}
	
	public void requestShopSecNotifyStatus(final String shopId) {
		NormalTaskParam task = new NormalTaskParam(772);
		task.valStr1 = shopId;
		enqueue(task);
	}

	/**
	 * The four strings fill valString to valString4 in argument order.
	 */
	public void requestSetStaffTimeTable2(final String shopId, final String userId, final String days, final String time) {
		TaskParam task = new NormalTaskParam(2223);
		task.valString = shopId;
		task.valString2 = userId;
		task.valString3 = days;
		task.valString4 = time;
		enqueue(task);
	}

	public void requestCameraLastActivity(final String cameraId) {
		CameraTaskParam task = new CameraTaskParam(22);
		// cameraId is stored through setId. No other field is set.
		task.setId(cameraId);
		enqueue(task);
	}

	/**
	 * Read counterpart of 609, with only the shopId field set.
	 */
	public void requestPosNotifyStatus(final String shopId) {
		SetScheduleTaskParam task = new SetScheduleTaskParam(610);
		task.shopId = shopId;
		enqueue(task);
	}

	/**
	 * dayOfWeekIds is a single String, stored as given.
	 */
	public void requestSetStaffTimeTableAlarm2(final String shopId, final String staffId, final String dayOfWeekIds, final boolean isAlarm) {
		TaskParam task = new NormalTaskParam(2226);
		task.valString = shopId;
		task.valString2 = staffId;
		task.valString3 = dayOfWeekIds;
		task.bool1 = isAlarm;
		enqueue(task);
	}

	public void requestCvrToken(final String cameraId, final int type) {
		// Same as requestCvrToken with an empty name, so it uses task 23, not 20.
		requestCvrToken(cameraId, "", type);
	}
	
	/**
	 * Daily variant, task 551, with the same layout as 552 and 553.
	 */
	public void requestPosDailySales(final String shopId, final String day) {
		NormalTaskParam task = new NormalTaskParam(551);
		task.valStr1 = shopId;
		task.valStr2 = day;
		enqueue(task);
	}
	
	/**
	 * clipId goes to valStr1 and the new label to valStr2.
	 */
	public void requestRenameCameraClip(final String clipId, final String label) {
		NormalTaskParam task = new NormalTaskParam(97);
		task.valStr1 = clipId;
		task.valStr2 = label;
		enqueue(task);
	}

}
