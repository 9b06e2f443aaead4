/*
 * Holds LogFile objects in a LinkedList that is re-sorted into File's natural path-name order
 * after every insertion, and exposes it through the Queue and Deque interfaces. Because of that
 * sort, each adding method, including addFirst, push and offerFirst, places a file by its path
 * rather than at the named end. Removal and peek methods simply take from the list's ends. The
 * interface methods forward to named variants such as appendFile and takeFirst.
 */
package com.pridalio.android.logger.storage;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

class LogFileQueue extends AbstractQueue<LogFile> implements Deque<LogFile> {

    /**
     * Always sorted. Only the methods that add entries re-sort, since removals keep the order.
     */
    private LinkedList<LogFile> logFiles;

    LogFileQueue(Collection<? extends LogFile> from) {
        // Copies the given files, so later changes to that collection don't reach the queue.
        logFiles = new LinkedList<LogFile>(from);
        sort();
    }

    @Override
    public Iterator<LogFile> iterator() {
        return logFiles.iterator();
    }

    @Override
    public int size() {
        return logFiles.size();
    }

    @Override
    public boolean offer(LogFile element) {
        // LinkedList.offer always returns true, so this never rejects a file.
        return offerFile(element);
    }

    @Override
    public LogFile poll() {
        return pollFile();
    }

    @Override
    public LogFile peek() {
        return peekFile();
    }

    /**
     * Example: on a queue holding "b.tlog", offering "a.tlog" leaves it first, not last.
     */
    public boolean offerFile(LogFile element) {
        boolean ret = logFiles.offer(element);
        sort();
        return ret;
    }

    public LogFile pollFile() {
        return logFiles.poll();
    }

    public LogFile peekFile() {
        return logFiles.peek();
    }

    /**
     * Throws NoSuchElementException when empty, while peekFile returns null.
     */
    public LogFile getFirstFile() {
        return logFiles.getFirst();
    }

    public LogFile getLastFile() {
        return logFiles.getLast();
    }

    @Override
    public void addFirst(LogFile e) {
        prependFile(e);
    }

    @Override
    public void addLast(LogFile e) {
        appendFile(e);
    }

    @Override
    public boolean offerFirst(LogFile e) {
        return offerFirstFile(e);
    }

    @Override
    public boolean offerLast(LogFile e) {
        return offerLastFile(e);
    }

    @Override
    public LogFile removeFirst() {
        return takeFirst();
    }

    @Override
    public LogFile removeLast() {
        return takeLast();
    }

    @Override
    public LogFile pollFirst() {
        return pollFirstFile();
    }

    @Override
    public LogFile pollLast() {
        return pollLastFile();
    }

    @Override
    public LogFile getFirst() {
        return getFirstFile();
    }

    @Override
    public LogFile getLast() {
        return getLastFile();
    }

    @Override
    public LogFile peekFirst() {
        return peekFirstFile();
    }

    @Override
    public LogFile peekLast() {
        return peekLastFile();
    }

    @Override
    public boolean removeFirstOccurrence(Object o) {
        return logFiles.removeFirstOccurrence(o);
    }

    @Override
    public boolean removeLastOccurrence(Object o) {
        return logFiles.removeLastOccurrence(o);
    }

    @Override
    public void push(LogFile logFile) {
        pushFile(logFile);
    }

    @Override
    public LogFile pop() {
        return popNext();
    }

    @Override
    public Iterator<LogFile> descendingIterator() {
        return logFiles.descendingIterator();
    }

    /**
     * Example: pushing "z.tlog" onto a queue holding "a.tlog" leaves it last, so pop still returns
     * "a.tlog".
     */
    public void pushFile(LogFile logFile) {
        prependFile(logFile);
    }

    public LogFile popNext() {
        return takeFirst();
    }

    public void prependFile(LogFile file) {
        logFiles.addFirst(file);
        sort();
    }

    public void appendFile(LogFile file) {
        logFiles.addLast(file);
        sort();
    }

    /**
     * Throws NoSuchElementException when empty, while pollFirstFile returns null.
     */
    public LogFile takeFirst() {
        return logFiles.removeFirst();
    }

    public boolean offerFirstFile(LogFile logFile) {
        prependFile(logFile);
        return true;
    }

    public LogFile takeLast() {
        return logFiles.removeLast();
    }

    public LogFile pollFirstFile() {
        return logFiles.pollFirst();
    }

    public boolean offerLastFile(LogFile logFile) {
        appendFile(logFile);
        return true;
    }

    public LogFile pollLastFile() {
        return logFiles.pollLast();
    }

    public LogFile peekFirstFile() {
        return logFiles.peekFirst();
    }

    public LogFile peekLastFile() {
        return logFiles.peekLast();
    }

    /**
     * Runs a full sort on each insertion, comparing path names as File.compareTo does.
     */
    private void sort() {
        Collections.sort(logFiles);
    }
}
