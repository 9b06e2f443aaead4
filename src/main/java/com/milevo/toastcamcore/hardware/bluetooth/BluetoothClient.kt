/*
 * Manages one BLE connection to a camera device: connect opens a GATT link, service discovery
 * picks the device's service and characteristic, and the device's initial commands are queued and
 * written. Outgoing commands wait in a queue and are written one at a time by flushCommand, which
 * each read or write callback calls again; when the queue is empty it reads the characteristic
 * instead, so the client keeps polling. Responses arrive either as notifications framed in binary
 * packets or as read text collected until only NOTREADY comes back. Each parsed response goes to
 * the CommandParser, whose result may be queued as the next command.
 */
package com.milevo.toastcamcore.hardware.bluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.command.v1.parseResponse
import com.milevo.toastcamcore.hardware.bluetooth.command.v2.toResponse
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.hardware.bluetooth.device.CommandParser
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.getNotReady
import com.milevo.toastcamcore.util.Logger
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Queue
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference

/**
 * 블루투스 클라이언트 로직
 */
class BluetoothClient {

  enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
  }

  /**
   * Set by connect and read from the GATT callbacks on another thread, hence the atomic
   * references; the callbacks expect connect to have set connectedDevice before any of them run.
   */
  private val connectedDevice: AtomicReference<BluetoothDevice> = AtomicReference()
  private val connectionStateListener: AtomicReference<((ConnectionState) -> Unit)?> = AtomicReference(null)
  private val commandParser: AtomicReference<CommandParser> = AtomicReference()
  /**
   * The head is the command being written; it leaves the queue only after writeCharacteristic
   * accepts it.
   */
  private val commandQueue: Queue<BluetoothCommand> by lazy { ConcurrentLinkedQueue<BluetoothCommand>() }
  private val gattCallback = GattCallback()

  /**
   * Non-null only while the queue was empty at the last flush, that is while the link is idle;
   * sendCommand flushes V2 commands at once only in that state.
   */
  private var gatt: BluetoothGatt? = null
  private var characteristic: BluetoothGattCharacteristic? = null

  /**
   * Stores the listener, device and parser before opening the link because the GATT callbacks read
   * them. On M and later the link is forced to LE transport. If no remote device is obtained, the
   * listener hears DISCONNECTED at once.
   */
  fun connect(
    context: Context,
    device: BluetoothDevice,
    listener: (ConnectionState) -> Unit,
    parser: CommandParser
  ) {
    DiscoverManager.getAdapter(context)
    val btManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val blueToothDevice: android.bluetooth.BluetoothDevice? = btManager.adapter.getRemoteDevice(device.macAddress)

    connectionStateListener.set(listener)
    connectedDevice.set(device)
    commandParser.set(parser)

    if (blueToothDevice != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        gattCallback.trackGatt(blueToothDevice.connectGatt(context, false, gattCallback, android.bluetooth.BluetoothDevice.TRANSPORT_LE))
      } else {
        gattCallback.trackGatt(blueToothDevice.connectGatt(context, false, gattCallback))
      }
    } else {
      connectionStateListener.get()?.invoke(ConnectionState.DISCONNECTED)
    }
  }

  /**
   * Clears the listener first so no further state is reported, then closes every tracked GATT and
   * drops pending commands; gatt and characteristic are nulled so sendCommand cannot flush into a
   * closed link.
   */
  fun disconnect() {
    connectionStateListener.set(null)
    gattCallback.closeGatts()
    commandQueue.clear()
    gatt = null
    characteristic = null
  }

  private inner class GattCallback : BluetoothGattCallback() {

    /**
     * Holds every GATT handle added by trackGatt or by service discovery; closeGatts closes and
     * forgets them all.
     */
    private val openGatts = mutableListOf<BluetoothGatt?>()

    /**
     * packetBuffer holds notification bytes until a whole frame is there and bufferLength counts
     * its valid bytes; readBuffer collects the text of successive reads.
     */
    private var lastValue: ByteArray? = null
    private var readBuffer = ByteArrayOutputStream()
    private val packetBuffer = ByteArray(8192)
    private var bufferLength = 0

    /**
     * Second step of notification setup: after the descriptor read started in
     * onServicesDiscovered, writes ENABLE_NOTIFICATION_VALUE to the descriptor under
     * CLIENT_CONFIG_UUID of the same characteristic, and its completion lands in
     * onDescriptorWrite.
     */
    override fun onDescriptorRead(
      gatt: BluetoothGatt?,
      descriptor: BluetoothGattDescriptor?,
      status: Int
    ) {
      super.onDescriptorRead(gatt, descriptor, status)
      Logger.verbose("onDescriptorRead : $status")
      if (gatt != null && descriptor != null) {
        descriptor.characteristic.getDescriptor(CLIENT_CONFIG_UUID)
          .apply {
            value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt.writeDescriptor(this)
          }
      }
    }

    /**
     * Last step of notification setup: queues the device's init commands for the found service and
     * starts writing them. If getInitCommand gives null, nothing is flushed here.
     */
    override fun onDescriptorWrite(
      gatt: BluetoothGatt?,
      descriptor: BluetoothGattDescriptor?,
      status: Int
    ) {
      super.onDescriptorWrite(gatt, descriptor, status)
      Logger.verbose("onDescriptorWrite : $status")
      if (gatt != null && descriptor != null) {
        val connectedDevice: BluetoothDevice = connectedDevice.get()

        val findToastCameraService: BluetoothGattService? =
          findToastCameraService(gatt)

        connectedDevice.getInitCommand(findToastCameraService?.uuid.toString())
          ?.let {
            for (cmd in it) {
              sendCommand(cmd)
            }
            flushCommand(gatt, descriptor.characteristic)
          }
      }
    }

    override fun onCharacteristicChanged(
      gatt: BluetoothGatt?,
      characteristic: BluetoothGattCharacteristic?
    ) {
      if (gatt != null && characteristic != null) {
        try {
          // 처리 로직
          val value = characteristic.value
          // Appends the chunk to packetBuffer, since one frame may span several notifications.
          val clone = value.copyOf(value.size)
          System.arraycopy(clone, 0, packetBuffer, bufferLength, clone.size)
          bufferLength += clone.size

          // Seven bytes is the smallest frame: two header bytes, two length bytes, the sequence,
          // the class and the checksum.
          if (bufferLength < 7) {
            return
          }

          if (packetBuffer[0] == 0xFF.toByte() && packetBuffer[1] == 0x55.toByte()) {
            val packetSeq = packetBuffer[4]
            // Frame layout: bytes 0-1 are FF 55, bytes 2-3 a length with the low byte first, byte
            // 4 the sequence, byte 5 the class, data from byte 6, and a checksum last. totalLength
            // adds 4 for the header and length bytes; a length of 5 gives a 9-byte frame with 2
            // data bytes at 6-7 and the checksum at 8.
            val packetLength = (packetBuffer[3].toInt() shl 8) + (packetBuffer[2].toInt() and 0xFF)
            val totalLength = (packetBuffer[2].toInt() and 0xFF) + ((packetBuffer[3].toInt() shl 8) and 0xFF00) + 4

            if (bufferLength < totalLength) {
              // 패킷 데이터가 모두 도착하지 않은 경우
              // 다음 패킷 데이터를 기다림
              Logger.verbose("Need more data")
              return
            }

            // 유효한 패킷 데이터이므로 처리
            // 체크섬 체크
            var checkSum: Byte = 0
            // The checksum is the byte-wrapping sum from the sequence byte up to the byte before
            // the checksum; in the 9-byte example bytes 4 to 7 are summed and compared with byte
            // 8. A mismatch drops the whole buffer.
            for (i in 4..(totalLength - 2)) {
              checkSum = (checkSum + packetBuffer[i]).toByte()
            }

            if (checkSum != packetBuffer[totalLength - 1]) {
              Logger.verbose("Invalid Checksum")
              Arrays.fill(packetBuffer, 0)
              bufferLength = 0
              return
            }

            // cmdClass 추출
            val cmdClass = packetBuffer[5]

            // data 추출
            val dataLength = packetLength - 3
            Logger.verbose("onCharacteristicChanged: bodyLength: " + dataLength + ", packetTotalLength: " + totalLength + ", offset: " + bufferLength)
            // Copies dataLength bytes from byte 6, that is the length minus the sequence, class
            // and checksum bytes.
            val data = ByteBuffer.allocate(dataLength).apply {
              put(packetBuffer, 6, dataLength)
            }.array().let { arr ->
              arr.copyOf(arr.size)
            }

            val response = toResponse(
              packetSeq,
              cmdClass,
              data
            )

            // The parser may answer a response with a follow-up command; here it is queued only
            // when flagged encrypted.
            val command: BluetoothCommand? = commandParser.get()?.parse(response)
            if (command != null && command.encrypted) {
              sendCommand(command)
            }

            // Bytes past this frame belong to the next one and are moved to the front, so a
            // notification carrying two frames keeps the second; only one frame is handled per
            // notification, and the second waits for the next one.
            val remainingLength = bufferLength - totalLength

            if (remainingLength > 0) {
              System.arraycopy(
                packetBuffer,
                totalLength,
                packetBuffer,
                0,
                remainingLength
              )
              bufferLength = remainingLength
            } else {
              Arrays.fill(packetBuffer, 0)
              bufferLength = 0
            }
          } else {
            // 패킷 데이터가 올바른 형식이 아닐 경우
            // 버퍼를 비워줄 수도 있음
            Arrays.fill(packetBuffer, 0)
            bufferLength = 0
          }
        } catch (e: Throwable) {
          // Any failure drops the buffered bytes so the next notification starts from an empty
          // buffer.
          Logger.warn("onCharacteristicChanged> e: $e")
          Arrays.fill(packetBuffer, 0)
          bufferLength = 0
        }
      }
    }

    override fun onCharacteristicRead(
      gatt: BluetoothGatt?,
      characteristic: BluetoothGattCharacteristic?,
      status: Int
    ) {
      // Read loop: any text besides NOTREADY is appended and the characteristic is read again at
      // once, while a read carrying only NOTREADY ends the response if anything was collected. For
      // example, reads of AB, CD and NOTREADY give the response ABCD.
      lastValue = characteristic?.value
      Logger.verbose("onCharacteristicRead:${String(lastValue!!)}/$status")
      val value = String(lastValue!!).replace("NOTREADY", "")

      if (value.isNotBlank()) {
        readBuffer.write(lastValue)
        gatt?.readCharacteristic(characteristic)
        return
      } else if (readBuffer.size() != 0) {
        val respString: String = if (readBuffer.size() == 0) {
          getNotReady()
        } else {
          readBuffer.toString()
        }

        // The collected text is parsed and the buffer reset for the next response; any command the
        // parser returns is queued before the flush below writes it.
        val response = respString.parseResponse()
        readBuffer.reset()

        val command: BluetoothCommand? = commandParser.get()?.parse(response)
        if (command != null) {
          sendCommand(command)
        }
      }

      // Reached whenever no further read was started above, which keeps the write or poll cycle
      // going.
      flushCommand(gatt!!, characteristic!!)
    }

    override fun onCharacteristicWrite(
      gatt: BluetoothGatt?,
      characteristic: BluetoothGattCharacteristic?,
      status: Int
    ) {
      Logger.verbose("onCharacteristicWrite : $status")
      // Each finished write triggers the next queued write, or a poll read once the queue is
      // empty.
      flushCommand(gatt!!, characteristic!!)
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
      Logger.warn("onConnectionStateChange : $status -> $newState")

      when (newState) {
        // Services are discovered first; CONNECTED is reported from onServicesDiscovered.
        BluetoothProfile.STATE_CONNECTED ->
          gatt?.discoverServices()

        // The listener hears DISCONNECTED before disconnect clears it; after that the client holds
        // no link, and a new connect is needed.
        BluetoothProfile.STATE_DISCONNECTED -> {
          connectionStateListener.get()?.let {
            it(ConnectionState.DISCONNECTED)
          }

          disconnect()

          try {
            gatt?.discoverServices()
            gatt?.disconnect()
          } catch (e: Exception) {
          }
        }
      }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
      Logger.info("onServicesDiscovered : $status")

      val findToastCameraService: BluetoothGattService? =
        findToastCameraService(gatt)

      // When the service or the device's characteristic is missing, nothing happens and no state
      // is reported.
      findToastCameraService?.let {
        val connectedDevice = connectedDevice.get()
        val characteristic = it.getCharacteristic(
          UUID.fromString(
            connectedDevice.supportCaracteristic(
              findToastCameraService.uuid.toString()
            )
          )
        )

        if (characteristic != null) {
          // Set to V2 here and changed to V1 below when the characteristic does not use
          // notifications.
          connectedDevice.bleProtocol = BleProtocol.V2
          // The connection is kept for closeGatts.
          openGatts.add(gatt!!)

          // Notifying characteristics go through the descriptor read and write callbacks before
          // their init commands are sent; the others get their init commands written straight
          // away.
          if (connectedDevice.isCharacteristicNotification(characteristic.uuid.toString())) {
            gatt.setCharacteristicNotification(characteristic, true)

            gatt.readDescriptor(
              characteristic.let {
                findToastCameraService.getCharacteristic(it.uuid)
                  .getDescriptor(CLIENT_CONFIG_UUID)
              })
          } else {
            connectedDevice.bleProtocol = BleProtocol.V1

            connectedDevice.getInitCommand(findToastCameraService.uuid.toString())
              ?.let {
                for (cmd in it) {
                  sendCommand(cmd)
                }

                flushCommand(gatt, characteristic)
              }
          }

          // CONNECTED is reported as soon as setup starts, before the init commands are written.
          connectionStateListener.get()?.let {
            it(ConnectionState.CONNECTED)
          }
        }
      }
    }

    /**
     * Also empties both receive buffers, so a later connection does not see leftover bytes.
     */
    fun closeGatts() {
      for (gatt in openGatts) {
        gatt?.close()
      }
      openGatts.clear()
      readBuffer.reset()
      Arrays.fill(packetBuffer, 0)
      bufferLength = 0
    }

    fun trackGatt(gatt: BluetoothGatt?) {
      if (gatt != null) {
        openGatts.add(gatt)
      }
    }

    /**
     * Keeps the services whose UUID the device supports and returns the first one the device calls
     * major, else the first supported one, else null.
     */
    private fun findToastCameraService(
      gatt: BluetoothGatt?
    ): BluetoothGattService? {
      Logger.info("getToastCameraGattService : 1")
      gatt?.let {
        val services = mutableListOf<BluetoothGattService>()
        gatt.services.forEach {
          val connectedDevice = connectedDevice.get()
          val uuid = it.uuid.toString()

          if (connectedDevice.supportServiceUuid(uuid)) {
            services.add(it)
          }
        }

        Logger.info("getToastCameraGattService : 2 : $services")
        services.forEach {
          val connectedDevice = connectedDevice.get()
          val uuid = it.uuid.toString()

          if (connectedDevice.isMajorServiceUuid(uuid)) {
            return it
          }
        }

        Logger.info("getToastCameraGattService : 3")
        if (services.isNotEmpty()) {
          return services.first()
        }
        Logger.info("getToastCameraGattService : 4")
      }

      return null
    }
  }

  /**
   * Every command is queued, but only V2 commands try an immediate flush, and only while the link
   * is idle with gatt and characteristic set. Any other command waits for the flush run by the
   * next read or write callback.
   */
  fun sendCommand(
    command: BluetoothCommand?
  ) {
    command?.let {
      commandQueue.offer(command)
      Logger.verbose("sendCommend : ${commandQueue.size} : ${command.protocol == BleProtocol.V2} : ${gatt != null} : ${characteristic != null}")
      if (command.protocol == BleProtocol.V2) {
        val gatt = gatt
        val characteristic = characteristic
        if (gatt != null && characteristic != null) {
          flushCommand(gatt, characteristic)
        }
      }
    }
  }

  /**
   * Synchronized because both the GATT callbacks and sendCommand call it. An empty queue marks the
   * link idle by storing gatt and characteristic, then starts a poll read. Otherwise it clears
   * them, so sendCommand cannot start a second write, and writes the head command.
   */
  @Synchronized
  private fun flushCommand(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
    if (commandQueue.isEmpty()) {
      this.gatt = gatt
      this.characteristic = characteristic

      Logger.verbose("flushCommend : empty queue")
      gatt.readCharacteristic(characteristic)
    } else {
      this.gatt = null
      this.characteristic = null

      commandQueue.peek().let {
        Logger.debug("flushCommend : ${it::class.java}")
        it.log()
      }
      commandQueue.peek().data.let {
        characteristic.value = it
      }

      Logger.verbose("flushCommend size : ${commandQueue.size}")
      // A command leaves the queue only once its write is accepted; otherwise the next flush
      // sends it again.
      if (gatt.writeCharacteristic(characteristic)) {
        commandQueue.poll()
      }
    }
  }
}
