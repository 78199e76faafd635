/*
 * Cuts a stream of recorded audio buffers into fixed-size blocks and keeps them in a FIFO queue
 * for a consumer. split fills currentBlock at offset blockSize - remainSize and queues it once
 * full. enqueueBlock adds a final block after any partial one, takeBlock and getQueueSize read the
 * queue, and clearQueue empties it. For a positive blockSize, remainSize is between 1 and
 * blockSize after every split, and equal to blockSize means the current block is empty.
 */
package com.huawei.hms.mlsdk.si.engine.utils;

import com.huawei.hms.mlsdk.si.strings.StringUtils;

import java.util.LinkedList;
import java.util.Queue;

public class AudioBlockSplitter {
    private byte[] currentBlock = null;

    private int blockSize;

    private int remainSize;

    private Queue<byte[]> blockQueue = new LinkedList();

    /**
     * remainSize counts the free bytes left in currentBlock and starts equal to blockSize.
     */
    public AudioBlockSplitter(int blockSize) {
        this.blockSize = blockSize;
        this.remainSize = blockSize;
        this.currentBlock = new byte[blockSize];
    }

    public void enqueueBlock(byte[] block) {
        SmartLogger.i("AudioBlockSplit", "addQueueEnd...");
        // A partially filled block is flushed before the final block
        if (this.remainSize != this.blockSize) {
            // The whole blockSize array is queued, so any bytes past the filled part stay zero.
            if (!this.blockQueue.offer(this.currentBlock)) {
                SmartLogger.i("AudioBlockSplit", "queue...offerErr");
            }
        }
        if (!this.blockQueue.offer(block)) {
            SmartLogger.i("AudioBlockSplit", "queue...offerErr");
        }
        SmartLogger.i("AudioBlockSplit", StringUtils.startBuilder("queue...queue").append(this.blockQueue.size()).toString());
        SmartLogger.i("AudioBlockSplit", "addQueueEnd...endByte");
    }

    public void split(byte[] buffer) {
        int size = buffer.length;
        SmartLogger.i("AudioBlockSplit", "recording...:size " + size);
        SmartLogger.i("AudioBlockSplit", "block...:size " + this.currentBlock.length);
        SmartLogger.i("AudioBlockSplit", "remainBlockSize...:size " + this.remainSize);
        if (size == 0) {
            return;
        }
        // The buffer fits in the space left: append it, and once the block is exactly full, queue
        // it and start a fresh one.
        if (size <= this.remainSize) {
            System.arraycopy(buffer, 0, this.currentBlock, this.blockSize - this.remainSize, size);
            this.remainSize -= size;
            if (this.remainSize == 0) {
                if (!this.blockQueue.offer(this.currentBlock)) {
                    SmartLogger.i("AudioBlockSplit", " offer failed");
                }
                this.currentBlock = new byte[this.blockSize];
                this.remainSize = this.blockSize;
            }
        } else {
            // Fill up the current block, then queue whole blocks and keep the tail
            System.arraycopy(buffer, 0, this.currentBlock, this.blockSize - this.remainSize, this.remainSize);
            if (!this.blockQueue.offer(this.currentBlock)) {
                SmartLogger.i("AudioBlockSplit", " offer failed");
            }
            // Example with blockSize 640, remainSize 640 and a 1500-byte buffer: 640 bytes fill
            // and queue the current block, count = 860/640 = 1 more whole block (bytes 640 to
            // 1279) is queued, and lastSize = 220 bytes start the next block, leaving remainSize
            // 420.
            int endIndex = this.remainSize;
            int remainingBufferSize = size - this.remainSize;
            int count = remainingBufferSize / this.blockSize;
            int lastSize = remainingBufferSize % this.blockSize;
            for (int i = 0; i < count; i++) {
                this.currentBlock = new byte[this.blockSize];
                System.arraycopy(buffer, endIndex, this.currentBlock, 0, this.blockSize);
                endIndex += this.blockSize;
                if (!this.blockQueue.offer(this.currentBlock)) {
                    SmartLogger.i("AudioBlockSplit", " offer failed");
                }
            }
            // When lastSize is 0 this new block starts empty and remainSize goes back to
            // blockSize.
            this.currentBlock = new byte[this.blockSize];
            System.arraycopy(buffer, endIndex, this.currentBlock, 0, lastSize);
            this.remainSize = this.blockSize - lastSize;
            SmartLogger.i("AudioBlockSplit", StringUtils.startBuilder("remainBlockSize...:size ").append(this.remainSize).toString());
        }
    }

    public int getQueueSize() {
        return this.blockQueue.size();
    }

    public void clearQueue() {
        this.blockQueue.clear();
    }

    /**
     * Returns an empty array rather than null when nothing is queued, so callers must test the
     * length.
     */
    public byte[] takeBlock() {
        if (this.blockQueue.size() <= 0) {
            SmartLogger.i("AudioBlockSplit", "queue.size() < =0 ");
            SmartLogger.i("AudioBlockSplit", "getBlock: 2222");
            return new byte[0];
        }
        byte[] bytes = this.blockQueue.poll();
        if (bytes != null) {
            SmartLogger.i("AudioBlockSplit", StringUtils.startBuilder("blocks...:length ").append(bytes.length).append("---queue:size:").append(this.blockQueue.size()).toString());
            return bytes;
        }
        return new byte[0];
    }
}
